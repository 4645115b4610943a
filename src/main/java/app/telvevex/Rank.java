/*
 * Plain mutable holder for a score, a level and a display label, with no logic beyond getters and
 * setters.
 */
package app.telvevex;

public class Rank {

    int score, level;
    String label;

    public int getLevel() {
        return level;
    }

    public int getScore() {
        return score;
    }

    public String getLabel() {
        return label;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
