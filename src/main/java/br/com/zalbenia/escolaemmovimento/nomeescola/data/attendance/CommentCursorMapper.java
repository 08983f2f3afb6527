/*
 * Turns the current row of a local database cursor into a comment Message, reading each column by
 * name and adding an Author only for rows whose user id is above zero.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.attendance;

import android.database.Cursor;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.BaseParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.message.Author;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.message.Message;

public class CommentCursorMapper extends BaseParser {

    /**
     * Reads only the cursor's current row and never moves the cursor, so the caller must place it
     * on a valid row first. When idUser is 0, the returned Message has no author, and the nome and
     * openFotoUsuario columns are not read.
     */
    public static Message readComment(Cursor cursor) throws Exception {
        Message comment = new Message();
        comment.setId(getIntColumn(cursor, "_id"));
        comment.setText(getStringColumn(cursor, "texto"));
        comment.setCreatedAt(getStringColumn(cursor, "dataCriacao"));
        comment.setType(getStringColumn(cursor, "tipo"));
        comment.setCreatedByUser(getBooleanColumn(cursor, "usuarioCriouComentario"));
        comment.setAttachmentUrl(getStringColumn(cursor, "urlAnexo"));

        Integer authorId = getIntColumn(cursor, "idUser");

        // The author is only attached when the row has a user
        if (authorId > 0) {
            Author author = new Author();
            author.setId(authorId);
            author.setName(getStringColumn(cursor, "nome"));
            author.setPhotoUrl(getStringColumn(cursor, "openFotoUsuario"));
            comment.setAuthor(author);
        }

        return comment;
    }
}
