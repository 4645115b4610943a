/*
 * Filters quiz items, messages and lessons by a case-insensitive substring match on their titles
 * or message content. Each method returns a new list holding the same element objects in their
 * original order. When nothing matches, it also shows a message through Constants.showMessage.
 */
package app.browse;

import java.util.ArrayList;

import app.attrs2.Constants;
import app.telvevex.Lesson;
import app.telvevex.QuizItem;
import app.telvevex.SmsMessage;

public class SearchFilter {

    /**
     * Both the title and the key are lowercased with the default locale before the contains test.
     * An empty key matches every item, and a null key or title throws. For example, the key "Math"
     * keeps a quiz titled "Basic maths".
     */
    public ArrayList<QuizItem> filterQuizzes(ArrayList<QuizItem> quizArr, String key){
        ArrayList<QuizItem> resultList=new ArrayList<>();
        for(QuizItem myItem:quizArr){
         if(myItem.getTitle().toLowerCase().contains(key.toLowerCase())){
             resultList.add(myItem);
         }
        }

        if(resultList.isEmpty()){
            Constants.showMessage("No Quiz found matching "+key);
            return resultList;
        }


        return resultList;
    }

    public ArrayList<SmsMessage> filterItems(ArrayList<SmsMessage> itemsArr, String key){
        ArrayList<SmsMessage> resultList=new ArrayList<>();
        for(SmsMessage myItem:itemsArr){
            if(myItem.getContent().toLowerCase().contains(key.toLowerCase())){
                myItem.setContent(myItem.getContent());
                resultList.add(myItem);
            }
        }

        if(resultList.isEmpty()){
            Constants.showMessage("No item found matching "+key);
            return resultList;
        }


        return resultList;
    }

    public ArrayList<Lesson> filterCategories(ArrayList<Lesson> itemsArr, String key){
        ArrayList<Lesson> resultList=new ArrayList<>();
        for(Lesson myItem:itemsArr){
            if(myItem.getTitle().toLowerCase().contains(key.toLowerCase())){
                myItem.setTitle(myItem.getTitle());
                resultList.add(myItem);
            }
        }

        if(resultList.isEmpty()){
            Constants.showMessage("No category found matching "+key);
            return resultList;
        }
        return resultList;
    }


}
