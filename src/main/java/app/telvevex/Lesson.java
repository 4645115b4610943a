/*
 * Serializable lesson record holding display, progress and ranking state, with static comparators
 * that sort lesson lists by title, numeric total, click count, rank, or title with priority
 * prefixes. The comparators read only through getters, so getTotal's fallback and sortKey's
 * prefixes apply while sorting. The fields are package-visible, so classes in this package can
 * also set them directly.
 */
package app.telvevex;

import java.io.Serializable;
import java.util.Comparator;

/**
 * A lesson entry. parseLessons fills number, total, key, fileKey, title, click count and fileName
 * from one SMS element.
 */
public class Lesson implements Serializable {

    int clickCount = 0;
    /**
     * Stays -1 until setRank is called. RANK_DESC puts higher ranks first, so unranked lessons
     * sort after every lesson with rank 0 or more.
     */
    int rank = -1;
    boolean enabled = false, visible = false, completed = false, favorite = false;
    String number;
    String fileName;
    String key, fileKey, title, total;
    int progress = 0;
    boolean selected = false;

    /**
     * Both titles are upper-cased before comparing, so letter case does not change the order.
     */
    static public Comparator<Lesson> TITLE_ASC = new Comparator<Lesson>(){
        public int compare(Lesson c1, Lesson c2) {
            return c1.getTitle().toUpperCase().compareTo(c2.getTitle().toUpperCase());
        }};
    static public Comparator<Lesson> TITLE_DESC = new Comparator<Lesson>(){
        public int compare(Lesson c1, Lesson c2) {
            return c2.getTitle().toUpperCase().compareTo(c1.getTitle().toUpperCase());
        }};
    /**
     * A total that does not parse as an int counts as 0. Such lessons come first here and last in
     * TOTAL_DESC; for example, totals "12", "abc", "5" sort as abc, 5, 12.
     */
    static public Comparator<Lesson> TOTAL_ASC = new Comparator<Lesson>(){
        public int compare(Lesson c1, Lesson c2) {

            int total1=0, total2 = 0;
            try {
                total1 = Integer.parseInt(c1.getTotal());
            }
            catch (NumberFormatException ex){

            }
            try {
                total2 = Integer.parseInt(c2.getTotal());
            }
            catch (Exception ex){}
            return total1 - total2;
        }};
    static public Comparator<Lesson> TOTAL_DESC = new Comparator<Lesson>(){
        public int compare(Lesson c1, Lesson c2) {

            int total1=0, total2 = 0;
            try {
                total1 = Integer.parseInt(c1.getTotal());
            }
            catch (NumberFormatException ex){

            }
            try {
                total2 = Integer.parseInt(c2.getTotal());
            }
            catch (NumberFormatException ex){}
            return total2 - total1;
        }};
    /**
     * The lesson with more clicks comes first.
     */
    static public Comparator<Lesson> CLICK_COUNT_DESC = new Comparator<Lesson>(){
        public int compare(Lesson c1, Lesson c2) {
            return c2.getClickCount() - c1.getClickCount();
        }};
    static public Comparator<Lesson> RANK_DESC = new Comparator<Lesson>(){
        public int compare(Lesson c1, Lesson c2) {
            return c2.getRank() - c1.getRank();
        }};
/**
 * Lesson numbers that sortKey prefixes, compared with equalsIgnoreCase against getNumber().
 */
static String[] sortCodes = new String[]{"35", "86", "37", "105", "93", "95", "48", "107", "130", "173", "108", "102","96"};
    // titles of lessons with a listed number get a prefix that moves them in the title order
    private static String sortKey(Lesson lesson){
        String value = lesson.getTitle();
        for (String code:sortCodes) {
            if(lesson.getNumber().equalsIgnoreCase(code)) {
                // Example: a listed lesson titled "Around Town" becomes "AAround Town", and any
                // other listed lesson, say "Basics", becomes "AAABasics". Upper-cased, that sorts
                // before nearly every unprefixed title.
                if (value.contains("Around")) {
                    value = "A"+value;
                } else {
                    value = "AAA"+value;
                }
            }
        }
        return value;
    }
    /**
     * Ascending, case-insensitive order of the sortKey values; lessons not in sortCodes keep their
     * plain title.
     */
    static public Comparator<Lesson> TITLE_PREFIXED = new Comparator<Lesson>(){
        public int compare(Lesson c1, Lesson c2) {
            String name1 = sortKey(c1);
            String name2 = sortKey(c2);

            return name1.toUpperCase().compareTo(name2.toUpperCase());
        }};
    /**
     * Path of the lesson's file inside the app assets, under the sampleauthor folder.
     */
    public String getAssetPath(){
        return "sampleauthor/"+fileName;
    }
    public String getNumber() {
        return number;
    }

    public String getKey() {
        return key;
    }

    public String getFileKey() {
        return fileKey;
    }

    public int getRank() {
        return rank;
    }

    public int getClickCount() {
        return clickCount;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns "50" only when total is null. The progress parsers pass this to Integer.parseInt, so
     * a non-numeric total makes them throw.
     */
    public String getTotal() {
        return total == null?"50":total;
    }


    public int getProgress() {
        return progress;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

}
