package app.telvevex;

import java.io.Serializable;

public class PlayProgress implements Serializable {

    boolean completed = false, skipped = false;
    int score, answered,correctCount, wrongCount;
    String name;

    public PlayProgress(){}
    /**
     * Score and the answered, correct and wrong counts start at 0. This constructor sets only name
     * and completed.
     */
    public PlayProgress(String name, boolean completed){
        this.name = name;
        this. completed = completed;
    }

    public int getScore() {
        return score;
    }

    public String getName() {
        return name;
    }

    public int getAnswered() {
        return answered;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAnswered(int answered) {
        this.answered = answered;
    }

    public void setSkipped(boolean skipped) {
        this.skipped = skipped;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }
}
