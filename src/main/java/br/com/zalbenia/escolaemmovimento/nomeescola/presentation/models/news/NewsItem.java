/*
 * Declares the contract for a news item: its id, type, event, image, attached files and a reply
 * with its type and validity checks, plus setters for the reply and files and a copy operation.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

import java.util.List;

public interface NewsItem {
    int getId();
    Integer getType();
    Event getEvent();
    String getImageUrl();
    List<FileDescriptor> getListFiles();
    String getAnswer();
    String getTypeAnswer();
    Boolean getHasAttach();
    Boolean isAnswerDateExpired();
    Boolean isValidTypeAnswer();
    void setAnswer(String answer);
    void setListFiles(List<FileDescriptor> files);
    NewsItem copy();
}
