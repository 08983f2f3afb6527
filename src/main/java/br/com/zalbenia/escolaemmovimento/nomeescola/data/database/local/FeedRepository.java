/*
 * Declares the FeedEntry repository. It offers lookups by id and user in direct and callback
 * forms, Realm collection queries for all, filtered, pending and visible entries, status, flag and
 * counter updates addressed by id or by string key, and counts returned as Long.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.MessageFilter;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.interaction.InteractionRecord;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;

import io.realm.OrderedRealmCollection;

import java.util.List;

public interface FeedRepository extends Repository<FeedEntry> {
    FeedEntry findByIdAndUser(Integer id, User user);
    FeedEntry findByIdAndUserAsync(Integer id, User user, RepositoryCallback callback);
    OrderedRealmCollection<FeedEntry> queryAllEntries();
    OrderedRealmCollection<FeedEntry> queryByFilter(MessageFilter filter);
    /**
     * Long is a boxed return type, so implementations can return null and callers that unbox it
     * must allow for that.
     */
    Long findLastIdAfter(Long from);
    void saveEntryWithKey(FeedEntry entry, String userKey, RepositoryCallback callback);
    /**
     * The final modifiers on interface parameters do not bind implementations, which may declare
     * the same parameters without final.
     */
    void updateStatus(final Integer entryId, final Boolean read, RepositoryCallback callback);
    void updateStatusWithKey(final Integer entryId, String entryKey, final Boolean read, RepositoryCallback callback);
    void updateFlagsByKey(String entryKey, Integer status, Boolean pending, Boolean response, RepositoryCallback callback);
    void unarchiveByKey(String userKey, Integer id, Boolean pending, Boolean response, RepositoryCallback callback);
    void updateCountByKey(String entryKey, Integer response, Integer errors, RepositoryCallback callback);
    /**
     * This bulk save takes InteractionRecord items, not the FeedEntry type the repository is
     * declared for.
     */
    void saveEntries(List<InteractionRecord> entries, RepositoryCallback callback);
    OrderedRealmCollection<FeedEntry> queryPending();
    OrderedRealmCollection<FeedEntry> queryVisible();
    Long getArchivedCount();
    Long getMarkedCount();
}
