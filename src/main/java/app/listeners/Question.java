/*
 * Plain data holder whose public fields store one question or lesson. The listeners read its id,
 * choice, answer and part1 to part8 fields directly, and only some fields have getters.
 */
package app.listeners;

/** One row of the lesquestions table. */
public class Question {

    /**
     * SelectionChoice1ClickListener appends this value as text to the activity's comma-separated
     * wrong-answer lists.
     */
    public int id;
    public String text, type, answer, hint, course, image, textToRead, lectureCheck, content;
    public String choice1, choice2, choice3, choice4, choice5, choice6, choice7, choice8, choice9, choice10;
    public String part1, part2, part3, part4, part5, part6, part7, part8;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getAnswer() {
        return answer;
    }

    public String getHint() {
        return hint;
    }

    public String getCourse() {
        return course;
    }

    public String getImage() {
        return image;
    }

    public String getChoice1() {
        return choice1;
    }

    public String getChoice2() {
        return choice2;
    }

    public String getChoice3() {
        return choice3;
    }
}
