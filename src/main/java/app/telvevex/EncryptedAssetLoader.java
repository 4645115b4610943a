/*
 * Loads encrypted, gzipped XML from the app's assets and turns it into lessons, quiz items or
 * messages. Every load method takes the same path: openEncryptedAsset opens the asset, decrypt
 * wraps it in a DES cipher stream keyed from buildKey, and gunzip decompresses it. The result then
 * goes to one SmsXmlParser method. Errors are printed rather than thrown, but the result on
 * failure differs: the lesson and quiz loaders return an empty list, and the message loaders
 * return null. The only state is the Context and keyPrefix, so one instance can serve repeated
 * loads.
 */
package app.telvevex;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.xml.parsers.ParserConfigurationException;

import callbacks.ItemActionListener;
import callbacks.PositionTracker;

import org.xml.sax.SAXException;

public class EncryptedAssetLoader {

    Context context;
    /**
     * buildKey puts this in front of every trimmed key, so each DES key here begins with the same
     * prefix.
     */
    String keyPrefix = " ";

    public EncryptedAssetLoader(Context context){
        this.context = context;
    }

    private GZIPInputStream gunzip(InputStream inputStream) throws IOException {
        return new GZIPInputStream(inputStream);
    }

    /**
     * Reading is lazy: nothing is read or decrypted until the caller reads from the returned
     * CipherInputStream, so a wrong key does not fail here and shows up only when bytes are read.
     * DESKeySpec takes the first 8 bytes of the built key in the default charset and throws
     * InvalidKeyException when there are fewer than 8.
     */
    public InputStream decrypt(InputStream inputStream, String key) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException {
        key = buildKey(key);
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        SecretKey realKey = factory.generateSecret(new DESKeySpec(key.getBytes()));
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, realKey);
        CipherInputStream stream = new CipherInputStream(inputStream, cipher);
        return stream;
    }


    /**
     * On any failure to open, decrypt or parse, this returns the empty list created here rather
     * than null. parseLessons receives the caller's key as given, not the prefixed form from
     * buildKey.
     */
    public ArrayList<Lesson> loadLessons(String parseFile, String key) {
        ArrayList<Lesson> lessons = new ArrayList<>();

        try {
            SmsXmlParser parser = new SmsXmlParser();
            InputStream decryptedStream = openEncryptedAsset(parseFile, key);
            // key is also passed on, so it becomes the prefix of each lesson's fileKey.
            lessons =  parser.parseLessons(decryptedStream, key);
        } catch (ParserConfigurationException | IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lessons;
    }
    /**
     * The data was gzipped before encryption, so decryption has to wrap the asset first.
     * GZIPInputStream reads the header when it is built, so bad decrypted bytes fail here with an
     * IOException. On a failure the asset is closed before the exception goes on.
     */
    InputStream openEncryptedAsset(String parseFile, String key) throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException {
        InputStream stream;
        // The asset is opened before the try, so a failed open leaves nothing to close and its
        // IOException goes straight to the caller.
        InputStream assetInput = context.getAssets().open(parseFile);
        try {
            stream = decrypt(assetInput, key);
            return gunzip(stream);
        } catch (Exception e) {
            assetInput.close();
            throw e;
        }
    }

    /**
     * key must not be null. trim removes surrounding whitespace, so " abc " and "abc" produce the
     * same DES key.
     */
    String buildKey(String key) {
        return keyPrefix + key.trim();
    }

    /**
     * Like loadLessons, this returns an empty list on any failure. On success the list holds at
     * most one item: the first SMS whose SmsId matches quizId.
     */
    public ArrayList<QuizItem> loadQuizzes(String parseFile, String key, String quizId) {
        ArrayList<QuizItem> contents = new ArrayList<>();

        try {
            SmsXmlParser parser = new SmsXmlParser();
            InputStream decryptedStream = openEncryptedAsset(parseFile, key);
            contents =  parser.parseQuiz(decryptedStream, quizId);
        } catch (ParserConfigurationException | IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contents;
    }


    /**
     * Returns an empty list on any failure. By then the listener may already have had progress
     * calls for the elements parsed before the failure.
     */
    public ArrayList<QuizItem> loadQuizzesWithProgress(String parseFile, String key, String quizId, ArrayList<String> order, ItemActionListener actionListener, Lesson lesson) {
        ArrayList<QuizItem> contents = new ArrayList<>();

        try {
            SmsXmlParser parser = new SmsXmlParser();
            InputStream decryptedStream = openEncryptedAsset(parseFile, key);
            contents =  parser.parseQuizzesWithProgress(decryptedStream, quizId, order, actionListener, lesson);
        } catch (ParserConfigurationException | IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contents;
    }
    /**
     * Unlike the lesson and quiz loaders, contents starts as null here, so any failure returns
     * null and callers must check for it.
     */
    public ArrayList<SmsMessage> loadMessages(String parseFile, String key, String category) {
        ArrayList<SmsMessage> contents = null;
        try {
            SmsXmlParser parser = new SmsXmlParser();
            InputStream decryptedStream = openEncryptedAsset(parseFile, key);
            contents =  parser.parseMessages(decryptedStream, category);
        } catch (ParserConfigurationException | IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contents;
    }

    /**
     * Returns null for the listed checked exceptions. There is no catch for Exception, so runtime
     * exceptions reach the caller, for example a NumberFormatException when lesson.getTotal() is
     * not a number.
     */
    public ArrayList<SmsMessage> loadMessagesWithProgress(String parseFile, String key, String category, ArrayList<String> readItems,  ItemActionListener listener, Lesson lesson) {
        ArrayList<SmsMessage> contents;
        try {
            SmsXmlParser parser = new SmsXmlParser();
            InputStream decryptedStream = openEncryptedAsset(parseFile, key);
            contents =  parser.parseMessagesWithProgress(decryptedStream, category,readItems, listener, lesson);
        } catch (ParserConfigurationException | IOException e) {
            e.printStackTrace();
            return null;
        } catch (SAXException e) {
            e.printStackTrace();
            return null;
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
            return null;
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            return null;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            return null;
        }
        return contents;
    }
    /**
     * Returns null on any failure, runtime exceptions included, through the last clause.
     * positionTracker is updated only if parsing reaches the ordering stage.
     */
    public ArrayList<SmsMessage> loadPrioritizedMessages(String parseFile, String key, String category, String lastItem, PositionTracker positionTracker, ArrayList<String> readItems, ItemActionListener itemActionListener, Lesson lesson) {
        ArrayList<SmsMessage> contents ;
        try {
            SmsXmlParser parser = new SmsXmlParser();
            InputStream decryptedStream = openEncryptedAsset(parseFile, key);
            contents =  parser.parsePrioritizedMessages(decryptedStream, category,lastItem, positionTracker, readItems, itemActionListener, lesson);
        } catch (ParserConfigurationException | IOException e) {
            e.printStackTrace();
            return null;
        } catch (SAXException e) {
            e.printStackTrace();
            return null;
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
            return null;
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            return null;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            return null;
        } catch(Exception ex){
            ex.printStackTrace();
            return null;
        }
        return contents;
    }
}
