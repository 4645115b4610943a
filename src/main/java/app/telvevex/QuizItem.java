/*
 * One quiz entry built by SmsXmlParser. parseQuiz fills title, option, answers and quizzes from an
 * SMS's JSON content, while parseQuizzesWithProgress sets only title and smsId.
 */
package app.telvevex;

import java.util.ArrayList;

public class QuizItem {

    ArrayList<String> quizzes, answers;
    /**
     * Taken from the JSON "option" field; stays 0 when the content is not valid JSON or has no
     * such field.
     */
    int option;
    String smsId, title;

    public ArrayList<String> getQuizzes() {
        return quizzes;
    }

    public int getOption() {
        return option;
    }

    public String getSmsId() {
        return smsId;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<String> getAnswers() {
        return answers;
    }

    public void setQuizzes(ArrayList<String> quizzes) {
        this.quizzes = quizzes;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public void setSmsId(String smsId) {
        this.smsId = smsId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAnswers(ArrayList<String> answers) {
        this.answers = answers;
    }
}
