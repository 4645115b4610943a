/*
 * Turns a decrypted XML stream into lessons, quiz items or messages by DOM-parsing the whole
 * document and walking its SMS elements, reading the TITLE, SmsId and CONTENT of each. The message
 * parsers decode CONTENT through Html.fromHtml only when it contains markup-like fragments. The
 * progress variants split items into groups (ids the caller lists, an optional last item, and the
 * rest), rebuild the list in that order, and report each step to an ItemActionListener with a
 * phase number. Percentages are computed against the lesson's total. No state is kept between
 * calls, so one instance can run several parses.
 */
package app.telvevex;

import android.os.Build;
import android.text.Html;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import callbacks.ItemActionListener;
import callbacks.PositionTracker;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class SmsXmlParser {

    /**
     * Scans SMS elements in document order and stops at the first whose SmsId equals quizId
     * ignoring case, so the result has one item or none. CONTENT is read before the id check, so
     * every SMS reached needs a CONTENT child.
     */
    ArrayList<QuizItem> parseQuiz(InputStream inputStream, String quizId) throws IOException,
            ParserConfigurationException, SAXException {
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
        Document doc = dBuilder.parse(inputStream);
        Element rootElement = doc.getDocumentElement();
        rootElement.normalize();
        NodeList smsList = rootElement.getElementsByTagName("SMS");
        ArrayList<QuizItem> contents = new ArrayList<QuizItem>();
        for (int i = 0; i < smsList.getLength(); i++) {

            Element sms = (Element) smsList.item(i);
            Element contentEl = (Element) sms.getElementsByTagName("CONTENT").item(0);
            String text, smsId = sms.getAttribute("SmsId");

            text = contentEl.getTextContent();

            ArrayList<String> answers = new ArrayList<>();
            ArrayList<String> quizzes = new ArrayList<>();
            QuizItem current = new QuizItem();
            int option = 0;
            String title = sms.getAttribute("TITLE");
            if (!smsId.equalsIgnoreCase(quizId)) continue;
            // CONTENT should be a JSON object with an int "option" and arrays "answers" and
            // "quizzes". On bad JSON the outer catch leaves option at 0 and both lists empty. The
            // inner catch keeps option and any answers already read; if "answers" parses but
            // "quizzes" is missing, quizzes stays empty.
            try {
                JSONObject object = new JSONObject(text);
                option = object.getInt("option");
                try {
                    JSONArray answerArray = object.getJSONArray("answers");
                    for (int j = 0; j < answerArray.length(); j++) {
                        answers.add(answerArray.get(j).toString());
                    }
                    JSONArray quizArray = object.getJSONArray("quizzes");
                    for (int k = 0; k < quizArray.length(); k++) {
                        quizzes.add(quizArray.get(k).toString());
                    }
                } catch (Exception ex) {
                }

            } catch (Exception ex) {
            }
            current.setQuizzes(quizzes);
            current.setAnswers(answers);
            current.setOption(option);
            current.setTitle(title);
            contents.add(current);

            break;
        }

        return contents;
    }

    /**
     * lesson.getTotal() must parse as a nonzero int because every percentage divides by it, and a
     * NumberFormatException from it reaches the caller before the stream is read. No CONTENT is
     * read, so each item carries only its title and smsId.
     */
    ArrayList<QuizItem> parseQuizzesWithProgress(InputStream inputStream, String quizId, ArrayList<String> order, ItemActionListener actionListener, Lesson lesson) throws IOException, ParserConfigurationException, SAXException {
        int max = Integer.parseInt( lesson.getTotal());
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
        Document doc = dBuilder.parse(inputStream);
        Element rootElement = doc.getDocumentElement();
        rootElement.normalize();
        NodeList smsList = rootElement.getElementsByTagName("SMS");
        ArrayList<QuizItem> contents = new ArrayList<QuizItem>();
        HashMap<String, QuizItem> orderedById = new HashMap<>();
        ArrayList<QuizItem> remaining = new ArrayList<>();
        for (int i = 0; i < smsList.getLength(); i++) {
            // Each element gets its own try, so a failing element, or a listener that throws,
            // drops only that element and the scan goes on.
            try {
                Element sms = (Element) smsList.item(i);
                String smsId = sms.getAttribute("SmsId");

                String title = sms.getAttribute("TITLE");
                QuizItem current = new QuizItem();
                current.setTitle(title);
                current.setSmsId(smsId);
                // Ids listed in order are kept by id for the second pass, and all other items keep
                // document order. If an SmsId repeats, only the last listed one stays in the map,
                // while unlisted repeats are all kept.
                if (order.contains(""+smsId)) {
                    orderedById.put(""+smsId, current);
                } else {
                    remaining.add(current);
                }
                // Phase 1 percentage of elements scanned: with max 50 and i 9 it is 10*100/50 =
                // 20. It is not capped, so a document with more SMS elements than the total
                // reports over 100.
                int pcComplete = (i+1) * 100/max;
                actionListener.onProgress((i) , pcComplete, 1);

            } catch (Exception ex) {

            }

        }
        // index restarts at 1 and counts across phases 2 and 3, so the last call reports the final
        // list size. Example: order ["7","3"] with document ids 3, 5, 7 gives 7 and 3 in phase 2,
        // then 5 in phase 3. An id listed twice in order adds the same item twice.
        int index = 1;
        for (String sid : order) {
            QuizItem item = orderedById.get(sid);
            if (item != null) {
                int pcComplete = (index) * 100/max;
                actionListener.onProgress(index, pcComplete, 2);
                contents.add(item);
                index +=1;
            }
        }
        for (QuizItem item:remaining) {
            int pcComplete = (index) * 100/max;
            actionListener.onProgress(index, pcComplete, 3);
            contents.add(item);
            index +=1;
        }
        return contents;
    }

    /**
     * One message per SMS in document order, each with the given category and read set to false.
     */
    ArrayList<SmsMessage> parseMessages(InputStream inputStream, String category) throws IOException, ParserConfigurationException, SAXException {
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
        Document doc = dBuilder.parse(inputStream);
        Element rootElement = doc.getDocumentElement();
        rootElement.normalize();
        NodeList smsList = rootElement.getElementsByTagName("SMS");
        ArrayList<SmsMessage> contents = new ArrayList<SmsMessage>();
        for (int i = 0; i < smsList.getLength(); i++) {
            SmsMessage message = new SmsMessage();
            message.setIndex(""+i);
            Element sms = (Element) smsList.item(i);
            Element contentEl = (Element) sms.getElementsByTagName("CONTENT").item(0);
            String text, smsId = sms.getAttribute("SmsId");

            String title = sms.getAttribute("TITLE");

            text = contentEl.getTextContent();
            // Only text containing <br>, a closing tag, a self-closing tag or &quot; is decoded as
            // HTML. Other text stays as is, so "a &amp; b" without any of those markers is not
            // decoded.
            if (text.toLowerCase().contains("<br>") || text.toLowerCase().contains("</")
                    || text.toLowerCase().contains("/>") || text.toLowerCase().contains("&quot;") ) {
                // From API 24 fromHtml takes a flags argument, and FROM_HTML_MODE_LEGACY gives the
                // same result as the single-argument form used on older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString();
                } else {
                    text = Html.fromHtml(text).toString();
                }
            }

            // When the lower-cased category contains "fact", a heading line is put before the
            // text.
            if(category.toLowerCase().contains("fact")) text = "DID YOU KNOW? \n" + text;

            message.setMessageId(smsId);
            message.setCategory(category);
            message.setContent(text);
            message.setTitle(title);
            message.setRead(false);
            contents.add(message);
        }
        return contents;
    }


    /**
     * Decodes text and adds the "fact" heading as parseMessages does. Total and ordering rules
     * match parseQuizzesWithProgress, with readItems as the ids to put first. There is no
     * per-element try, so a missing CONTENT or a listener exception stops the whole parse.
     */
    ArrayList<SmsMessage> parseMessagesWithProgress(InputStream inputStream, String category, ArrayList<String> readItems, ItemActionListener actionListener, Lesson lesson) throws IOException, ParserConfigurationException, SAXException {
        int max = Integer.parseInt( lesson.getTotal());
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
        Document doc = dBuilder.parse(inputStream);
        Element rootElement = doc.getDocumentElement();
        rootElement.normalize();
        NodeList smsList = rootElement.getElementsByTagName("SMS");
        ArrayList<SmsMessage> remaining = new ArrayList<>();
        ArrayList<SmsMessage> contents = new ArrayList<SmsMessage>();
        HashMap<String, SmsMessage> readById = new HashMap<>();

        for (int i = 0; i < smsList.getLength(); i++) {
            SmsMessage message = new SmsMessage();
            message.setIndex(""+i);
            Element sms = (Element) smsList.item(i);
            Element contentEl = (Element) sms.getElementsByTagName("CONTENT").item(0);
            String text, smsId = sms.getAttribute("SmsId");


            String title = sms.getAttribute("TITLE");

            text = contentEl.getTextContent();
            if (text.toLowerCase().contains("<br>") || text.toLowerCase().contains("</")
                    || text.toLowerCase().contains("/>") || text.toLowerCase().contains("&quot;") ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString();
                } else {
                    text = Html.fromHtml(text).toString();
                }
            }
            message.setMessageId(smsId);
            if(category.toLowerCase().contains("fact")) text = "DID YOU KNOW? \n" + text;
            message.setCategory(category);
            message.setContent(text);
            message.setTitle(title);
            message.setRead(false);
            // Example: readItems ["12"] with document ids 10, 12 gives 12 first, then 10.
            if (readItems.contains(""+smsId)) {
                readById.put(""+smsId, message);
            } else {
                remaining.add(message);
            }
            int pcComplete = (i+1) * 100/max;
            actionListener.onProgress((i) , pcComplete, 1);
        }
        int index = 1;
        for (String sid : readItems) {
            SmsMessage item = readById.get(sid);
            if (item != null) {
                int pcComplete = (index) * 100/max;
                actionListener.onProgress(index, pcComplete, 2);
                contents.add(item);
                index +=1;
            }
        }
        for (SmsMessage item:remaining) {
            int pcComplete = (index) * 100/max;
            actionListener.onProgress(index, pcComplete, 3);
            contents.add(item);
            index +=1;
        }
        return contents;
    }

    /**
     * Puts read items first in readItems order, then the SMS matching lastItem, then the unread
     * ones in document order. This method adds no "fact" prefix and also decodes text containing
     * "&nbsp;".
     */
    ArrayList<SmsMessage> parsePrioritizedMessages(InputStream inputStream, String category, String lastItem, PositionTracker positionTracker, ArrayList<String> readItems, ItemActionListener actionListener, Lesson lesson) throws IOException, ParserConfigurationException, SAXException {
        int max = Integer.parseInt( lesson.getTotal());
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
        Document doc = dBuilder.parse(inputStream);
        Element rootElement = doc.getDocumentElement();
        rootElement.normalize();
        NodeList smsList = rootElement.getElementsByTagName("SMS");
        ArrayList<SmsMessage> remaining = new ArrayList<>();
        ArrayList<SmsMessage> contents = new ArrayList<SmsMessage>();
        ArrayList<SmsMessage> lastItemGroup = new ArrayList<SmsMessage>();

        HashMap<String, SmsMessage> readById = new HashMap<>();

        for (int i = 0; i < smsList.getLength(); i++) {
            SmsMessage message = new SmsMessage();
            message.setIndex("" + i);
            Element sms = (Element) smsList.item(i);
            Element contentEl = (Element) sms.getElementsByTagName("CONTENT").item(0);
            String text, smsId = sms.getAttribute("SmsId");


            String title = sms.getAttribute("TITLE");

            text = contentEl.getTextContent();
            if (text.toLowerCase().contains("<br>") || text.toLowerCase().contains("</")
                    || text.toLowerCase().contains("/>") || text.toLowerCase().contains("&quot;") || text.toLowerCase().contains("&nbsp;")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString();
                } else {
                    text = Html.fromHtml(text).toString();
                }
            }
            message.setMessageId(smsId);
            message.setCategory(category);
            message.setContent(text);
            message.setTitle(title);
            message.setRead(false);
            // The lastItem test runs first, so that SMS goes into its own group even when its id
            // is also in readItems, and it is never added twice. Every SMS whose id matches
            // lastItem ignoring case goes into this group.
            if(smsId.equalsIgnoreCase(lastItem)){
               lastItemGroup.add(message);
            }
            else if (readItems.contains("" + smsId)) {
                readById.put("" + smsId, message);
            } else {
                remaining.add(message);
            }
            int pcComplete = (i + 1) * 100 / max;
            actionListener.onProgress((i), pcComplete, 1);
        }
        int index = 1;
        for (String sid : readItems) {
            SmsMessage item = readById.get(sid);
            if (item != null) {
                contents.add(item);
                actionListener.onProgress(index, index * 100 / max, 2);
                index +=1;
            }
        }
        // the last item read follows the other read items
        for (SmsMessage item:lastItemGroup) {
            contents.add(item);

            // The last item reports phase 2, the same as the read items.
            actionListener.onProgress(index, index * 100 / max, 2);
            index +=1;
        }
        // The position is the index of the last item added so far: the lastItem SMS when it
        // exists, otherwise the last read item, or 0 when there are neither. Example: readItems
        // ["4","2"] and lastItem "9", all present, give 4, 2, 9 and position 2.
        positionTracker.setPosition(contents.isEmpty() ? 0:contents.size()-1);
        for (SmsMessage item:remaining) {

            contents.add(item);
            actionListener.onProgress(index, index * 100 / max, 3);
            index +=1;
        }
        return contents;
    }

    /**
     * One Lesson per SMS, in document order. fileName takes the FILENAME attribute, and fileKey is
     * key followed by the KEY attribute.
     */
    public ArrayList<Lesson> parseLessons(InputStream inputStream, String key) throws IOException, ParserConfigurationException, SAXException {
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
        Document doc = dBuilder.parse(inputStream);
        Element rootElement = doc.getDocumentElement();
        rootElement.normalize();
        NodeList smsList = rootElement.getElementsByTagName("SMS");
        ArrayList<Lesson> lessons = new ArrayList<>();
        for (int i = 0; i < smsList.getLength(); i++) {
            Element sms = (Element) smsList.item(i);
            Element contentEl = (Element) sms.getElementsByTagName("CONTENT").item(0);
            String text;
            String fileName = sms.getAttribute("FILENAME");
            String filterKey = sms.getAttribute("KEY");
            String smsId = sms.getAttribute("SmsId");
            String total = sms.getAttribute("Total");
            text = contentEl.getTextContent();
            Lesson lesson = new Lesson();
            lesson.setFileName(fileName);
            lesson.setNumber(smsId);
            lesson.setTotal(total);
            lesson.setKey(filterKey);
            // No separator is added: key "ab" with KEY "cd" gives fileKey "abcd".
            lesson.setFileKey(key+filterKey);

            // The title is set before click_count is parsed, so a missing or non-numeric count
            // keeps the title and leaves clickCount at 0.
            try {
                String clickCount = sms.getAttribute("click_count");
                lesson.setTitle(text);
                lesson.setClickCount(Integer.parseInt(clickCount));
            }
            catch (Exception ex){

            }

            lessons.add(lesson);
        }
        return lessons;
    }
}
