/*
 * Stores and queries FeedEntry rows in the default Realm, keeping each row tied to a user session
 * token. Most read methods call clear(), put a fresh default instance into the realm field
 * inherited from RealmRepository, and return live results from it. findByIdAndUser instead copies
 * its single result out and closes its own instance. Write methods open an instance, make their
 * change inside executeTransactionAsync using the background Realm passed to execute, and then
 * pass the outer instance and the callback to finishWithSuccess or finishWithError. Replacing
 * saves delete the stored row with the same id, session key and student before inserting the new
 * copy.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.FeedRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.RepositoryCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.MessageFilter;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.interaction.InteractionRecord;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.interactions.FeedInteractions;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.NotificationType;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.Sort;
import io.realm.RealmModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The same id can be stored more than once, for example once per student. For that reason most
 * reads add distinct("id"), and the writes loop over every matching row instead of taking only the
 * first.
 */
public class RealmFeedEntryRepository extends RealmRepository<FeedEntry> implements FeedRepository {

    @Override
    public int countForMenuItem(User user, MenuItem menuItem) {
        // Passes the call unchanged to the RealmRepository implementation.
        return super.countForMenuItem(user, menuItem);
    }

    @Override
    public FeedEntry findByIdAndUser(Integer entryId, User user) {
        try {
            Realm realm = Realm.getDefaultInstance();
            FeedEntry object = realm.where(FeedEntry.class)
                    .equalTo("id", entryId)
                    .equalTo("userSessionToken", user.getUserInternalKey())
                    .findFirst();

            // The managed object is copied out with copyFromRealm before close, because a managed
            // object can no longer be read once its Realm is closed. Any exception, such as a null
            // user, makes the method return null instead of throwing.
            FeedEntry result = object == null ? null : realm.copyFromRealm(object);
            realm.close();

            return result;
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public FeedEntry findByIdAndUserAsync(Integer entryId, User user, RepositoryCallback callback){
        try{
            Realm realm = Realm.getDefaultInstance();

            // This matches the idEvent field against the decimal text of entryId, so 42 is looked
            // up as "42", instead of using the numeric id field. The callback is not used. The
            // returned object is still managed and belongs to an instance that this method does
            // not close. A null entryId or user throws inside the try and yields null.
            return realm.where(FeedEntry.class)
                    .equalTo("idEvent", entryId.toString())
                    .equalTo("userSessionToken", user.getUserInternalKey())
                    .findFirst();
        }catch (Exception aex){
            return null;
        }
    }

    @Override
    public OrderedRealmCollection<FeedEntry> queryAllEntries(){
        try {
            // clear() runs before the shared realm field is replaced with a new default instance.
            // That instance is left open so the returned live results stay readable. The other
            // session-scoped reads follow the same pattern.
            clear();
            realm = Realm.getDefaultInstance();

            // Returns the filed entries of the current session, one per id, newest entryDate
            // first. A NullPointerException while the query is built makes the method return null.
            return realm.where(FeedEntry.class).distinct("id")
                    .equalTo("userSessionToken", getUserSessionKey(realm))
                    .equalTo("isFiled", true)
                    .sort("entryDate", Sort.DESCENDING)
                    .findAll();
        }catch (NullPointerException e){
            return null;
        }
    }

    @Override
    public OrderedRealmCollection<FeedEntry> queryByFilter(MessageFilter messageFilter) {
        String[] strTypes = messageFilter.getTypes().toArray(new String[0]) ;
        // A null text becomes the empty string, so the text conditions below never receive null.
        if(messageFilter.getText()==null||messageFilter.getText().equals("")){
            messageFilter.setText("");
        }
        // Each name is compared with every listed NotificationType constant. A match stores that
        // constant's code at the same index, so ["FOTO","VIDEO"] becomes the FOTO and VIDEO codes
        // in that order. A name that matches no constant leaves null in its slot.
        Integer [] types = new Integer [strTypes.length];
        for(int i =0; i<strTypes.length; i++){
            if(strTypes[i].equals(NotificationType.COMUNICADO.name())){
                types[i] = NotificationType.COMUNICADO.code;
            }
            if(strTypes[i].equals(NotificationType.ENQUETE.name())){
                types[i] = NotificationType.ENQUETE.code;
            }
            if(strTypes[i].equals(NotificationType.FOTO.name())){
                types[i] = NotificationType.FOTO.code;
            }
            if(strTypes[i].equals(NotificationType.NOTICIA.name())){
                types[i] = NotificationType.NOTICIA.code;
            }
            if(strTypes[i].equals(NotificationType.OCORRENCIA.name())){
                types[i] = NotificationType.OCORRENCIA.code;
            }
            if(strTypes[i].equals(NotificationType.PORTIFOLIO.name())){
                types[i] = NotificationType.PORTIFOLIO.code;
            }
            if(strTypes[i].equals(NotificationType.VIDEO.name())){
                types[i] = NotificationType.VIDEO.code;
            }
            if(strTypes[i].equals(NotificationType.ALIMENTACAO.name())){
                types[i] = NotificationType.ALIMENTACAO.code;
            }
            if(strTypes[i].equals(NotificationType.BANHEIRO.name())){
                types[i] = NotificationType.BANHEIRO.code;
            }
            if(strTypes[i].equals(NotificationType.SONO.name())){
                types[i] = NotificationType.SONO.code;
            }
            if(strTypes[i].equals(NotificationType.CHAT.name())){
                types[i] = NotificationType.CHAT.code;
            }
            if(strTypes[i].equals(NotificationType.MEDICACAO.name())){
                types[i] = NotificationType.MEDICACAO.code;
            }
            if(strTypes[i].equals(NotificationType.EVENTO.name())){
                types[i] = NotificationType.EVENTO.code;
            }
            if(strTypes[i].equals(NotificationType.BRINCADEIRAS.name())){
                types[i] = NotificationType.BRINCADEIRAS.code;
            }
            if(strTypes[i].equals(NotificationType.PRESENCA.name())){
                types[i] = NotificationType.PRESENCA.code;
            }
            if(strTypes[i].equals(NotificationType.AUSENCIA.name())){
                types[i] = NotificationType.AUSENCIA.code;
            }
            if(strTypes[i].equals(NotificationType.LEMBRETE.name())){
                types[i] = NotificationType.LEMBRETE.code;
            }
            if(strTypes[i].equals(NotificationType.EVENTO_ALTERADO.name())){
                types[i] = NotificationType.EVENTO_ALTERADO.code;
            }
            if(strTypes[i].equals(NotificationType.EVENTO_EXCLUIDO.name())){
                types[i] = NotificationType.EVENTO_EXCLUIDO.code;
            }
            if(strTypes[i].equals(NotificationType.REL_DIARIO.name())){
                types[i] = NotificationType.REL_DIARIO.code;
            }
            if(strTypes[i].equals(NotificationType.REL_DIARIO_MASC.name())){
                types[i] = NotificationType.REL_DIARIO_MASC.code;
            }
            if(strTypes[i].equals(NotificationType.BANHO.name())){
                types[i] = NotificationType.BANHO.code;
            }
            if(strTypes[i].equals(NotificationType.BANHO_SOL.name())){
                types[i] = NotificationType.BANHO_SOL.code;
            }
            if(strTypes[i].equals(NotificationType.ENTRADA.name())){
                types[i] = NotificationType.ENTRADA.code;
            }
            if(strTypes[i].equals(NotificationType.SAIDA.name())){
                types[i] = NotificationType.SAIDA.code;
            }
            if(strTypes[i].equals(NotificationType.MATERIA_LECIONADA.name())){
                types[i] = NotificationType.MATERIA_LECIONADA.code;
            }
            if(strTypes[i].equals(NotificationType.DEVER_CASA.name())){
                types[i] = NotificationType.DEVER_CASA.code;
            }
        }
            SimpleDateFormat parser;
            // The period bounds must use the yyyy-MM-dd HH:mm:ss format, while entry dates below
            // are parsed with a literal T between the date and the time. If a bound fails to
            // parse, the stack trace is printed. That bound and any bound not yet parsed then keep
            // the time captured when they were created.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date startDate = new Date();
            Date endDate = new Date();
            // This is an unmanaged RealmList that collects the managed entries passing the date
            // check. It is returned as the method's result.
            OrderedRealmCollection<FeedEntry> dofinal =  new RealmList<>();
            Date date;
        try {
            startDate = dateFormat.parse(messageFilter.getPeriodStart());
            endDate = dateFormat.parse(messageFilter.getPeriodEnd());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            clear();
            // queryAll() below calls clear() and opens its own instance again. The text and type
            // conditions are therefore applied on top of queryAll's session, status and filed
            // conditions.
            realm = Realm.getDefaultInstance();
            // Text must appear in the description or the title
            OrderedRealmCollection<FeedEntry> nNact =
            queryAll()
                    .where()
                    .distinct("id")
                    .beginGroup().equalTo("description", messageFilter.getText(), Case.INSENSITIVE)
                    .or().equalTo("title", messageFilter.getText(), Case.INSENSITIVE)
                    .or().contains("description", messageFilter.getText(), Case.INSENSITIVE)
                    .or().contains("title", messageFilter.getText(), Case.INSENSITIVE)
                    .endGroup()
                    .in("type", types)
                    .sort("entryDate", Sort.DESCENDING)
                    .findAll();
            // Only entries strictly inside the period are kept: date.after and date.before both
            // exclude equality. An entry stamped exactly at the start or end time is therefore
            // dropped.
            for (FeedEntry fa: nNact){
                parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                // A new parser is built for each entry. If one entryDate fails to parse, the
                // ParseException ends the loop, and the method returns null instead of the entries
                // already collected.
                date = parser.parse(fa.getEntryDate());
                if(date.after(startDate) && date.before(endDate)){
                    dofinal.add(fa);

                }
            }
            return dofinal;
        }catch(NullPointerException e){
            e.printStackTrace();
            return null;
        }catch (ParseException e){
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public OrderedRealmCollection filterByKey(String studentId, OrderedRealmCollection data) {
        // The result is always sorted by entryDate descending. It comes from findAllAsync, so it
        // can be empty until Realm finishes loading it in the background.
        String[] fields = {"entryDate"};
        Sort[] order = {Sort.DESCENDING};

        // When studentId is null, empty or "0", the student condition is skipped and rows are only
        // deduplicated by id. With a real student id, no distinct is applied, so rows sent to
        // everyone and rows for that student can share an id.
        OrderedRealmCollection response = data;

        // When the caller's collection is null or no longer valid, for example after its Realm has
        // closed, the base set falls back to queryAll().
        if (response == null || !response.isValid()) {
            response = queryAll();
        }

        // A student sees the entries sent to everyone plus their own
        return (!AppUtils.isNullOrEmpty(studentId) && !studentId.equalsIgnoreCase("0")
                ? response.where()
                        .beginGroup()
                        .equalTo("sentToAllUsers", true)
                        .or()
                        .equalTo("idStudent", studentId, Case.INSENSITIVE)
                        .endGroup()
                : response.where().distinct("id"))
                .sort(fields, order)
                .findAllAsync();
    }

    @Override
    public Long findLastIdAfter(Long startId) {
        // This counts the marked entries of the current session whose id equals startId. Because
        // of distinct("id"), the result is 0 or 1. A NullPointerException leaves the result at 0.
        long result = 0L;
        try {
            clear();
            realm = Realm.getDefaultInstance();

            result = realm.where(FeedEntry.class)
                    .distinct("id")
                    .equalTo("id", startId)
                    .equalTo("userSessionToken", getUserSessionKey(realm))
                    .equalTo("isMarked", true)
                    .count();
        } catch (NullPointerException ex) {
        }

        return result;
    }

    @Override
    public void deleteAllForUser(final User user, final RepositoryCallback callback) {
        final Realm realm;

        try {
            // If getDefaultInstance or executeTransactionAsync throws, the empty catch below
            // swallows the exception and the callback is never called. This holds for every
            // asynchronous write in this class.
            realm = Realm.getDefaultInstance();

            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The execute body must use its own Realm parameter, which shadows the outer
                    // one, because a Realm instance is confined to the thread that opened it. This
                    // call deletes every row carrying the user's internal key.
                    realm.where(FeedEntry.class)
                            .equalTo("userSessionToken", user.getUserInternalKey())
                            .findAll()
                            .deleteAllFromRealm();

                    timber.log.Timber.i("Clear Feed database");
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    // The listeners run on the thread that started the transaction. They hand the
                    // final outer instance to the inherited finish helpers.
                    finishWithSuccess(realm, callback);
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    finishWithError(realm, error, callback);
                }
            });
        } catch (Exception ex) {
        }
    }

    @Override
    public void saveEntryWithKey(final FeedEntry entry, final String userSessionKey, final RepositoryCallback callback) {
        final Realm realm;

        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Nothing from entry is written except its id, which is used for matching.
                    // Every stored row with that id and session key gets isUnread set to false.
                    // With no match, the transaction changes nothing and success still fires.
                    OrderedRealmCollection<FeedEntry> items = realm.where(FeedEntry.class)
                            .equalTo("id", entry.getId())
                            .equalTo("userSessionToken", userSessionKey)
                            .findAll();

                    for (FeedEntry item : items) {
                        item.setIsUnread(false);
                    }
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    finishWithSuccess(realm, callback);
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    finishWithError(realm, error, callback);
                }
            });
        } catch (Exception ex) {
        }
    }

    @Override
    public void saveAsyncWithKey(final FeedEntry entry, String userSessionKey, final RepositoryCallback callback) {
        // Delegates to replaceEntry. Unlike saveListWithKey, this path writes the incoming
        // isUnread value as it is.
        replaceEntry((FeedEntry) entry, userSessionKey, callback);
    }

    @Override
    public void updateStatus(final Integer id, final Boolean pendency, final RepositoryCallback callback) {
        final Realm realm;

        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Matches by id alone, without the session token, so rows of every session
                    // with this id change. Rows whose interactions are null are skipped.
                    OrderedRealmCollection<FeedEntry> result = realm.where(FeedEntry.class)
                            .equalTo("id", id)
                            .findAll();

                    for (final FeedEntry fdAux: result) {
                        if (fdAux != null && fdAux.getInteractions() != null) {
                            fdAux.setPendency(pendency);
                        }
                    }
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    finishWithSuccess(realm, callback);
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    finishWithError(realm, error, callback);
                }
            });
        } catch (Exception ex) {
        }
    }

    @Override
    public void updateStatusWithKey(final Integer id, final String userSessionKey, final Boolean pendency, final RepositoryCallback callback) {
        final Realm realm;

        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    OrderedRealmCollection<FeedEntry> result = realm.where(FeedEntry.class)
                            .equalTo("userSessionToken", userSessionKey)
                            .equalTo("id", id)
                            .findAll();

                    // Unlike updateStatus, this update is limited to the session key, and it also
                    // changes rows whose interactions are null.
                    for (final FeedEntry fdAux: result) {
                        if (fdAux != null) {
                            fdAux.setPendency(pendency);
                        }
                    }
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    finishWithSuccess(realm, callback);
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    finishWithError(realm, error, callback);
                }
            });
        } catch (Exception ex) {
        }
    }

    @Override
    public void updateFlagsByKey(final String userSessionKey, final Integer id, final Boolean isFiled, final Boolean isMarked, final RepositoryCallback callback) {
        final Realm realm;

        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    OrderedRealmCollection<FeedEntry> result = realm.where(FeedEntry.class)
                            .equalTo("id", id)
                            .equalTo("userSessionToken", userSessionKey)
                            .findAll();

                    // This method takes isFiled before isMarked, which is the reverse of
                    // unarchiveByKey's parameters. It writes both flags, but only on matching rows
                    // that have interactions.
                    for (final FeedEntry fdAux: result) {
                        if (fdAux != null && fdAux.getInteractions() != null) {
                            fdAux.setIsMarked(isMarked);
                            fdAux.setIsFiled(isFiled);
                        }
                    }
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    finishWithSuccess(realm, callback);
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    finishWithError(realm, error, callback);
                }
            });
        } catch (Exception ex) {
        }
    }

    @Override
    public void updateCountByKey(final String userSessionKey, final Integer id, final Integer countIdSupport, final RepositoryCallback callback) {
        final Realm realm;

        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    OrderedRealmCollection<FeedEntry> result = realm.where(FeedEntry.class)
                            .equalTo("id", id)
                            .equalTo("userSessionToken", userSessionKey)
                            .findAll();

                    // For each matching row that has interactions, this marks a reply as sent and
                    // stores countIdSupport as idSupport. Rows without interactions are left
                    // unchanged.
                    for (final FeedEntry entry : result) {
                        if (entry != null && entry.getInteractions() != null) {
                            FeedInteractions interactions = entry.getInteractions();
                            interactions.setSentReply(true);
                            interactions.setIdSupport(countIdSupport);
                        }
                    }
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    finishWithSuccess(realm, callback);
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    finishWithError(realm, error, callback);
                }
            });
        } catch (Exception ex) {
        }
    }

    @Override
    public void saveEntries(final List<InteractionRecord> records, final RepositoryCallback callback) {
        // A null list returns before any Realm work, so the callback is never called.
        if (records == null)
            return;

        final Realm realm;

        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (InteractionRecord dto : records) {
                        // Only records of type CURTIDA_APP are applied. Each one sets sentLike to
                        // the record's active value on every row with its id and its user's key;
                        // other types are ignored. A record with a null type or user throws inside
                        // the transaction, which cancels the whole batch and goes to
                        // finishWithError.
                        if (dto.getType().contentEquals("CURTIDA_APP")) {
                            OrderedRealmCollection<FeedEntry> result = realm.where(FeedEntry.class)
                                    .equalTo("id", dto.getId())
                                    .equalTo("userSessionToken", dto.getUser().getUserInternalKey())
                                    .findAll();

                            for (FeedEntry entry : result) {
                                if (entry != null && entry.getInteractions() != null) {
                                    entry.getInteractions().setSentLike(dto.getActive());
                                }
                            }
                        }
                    }
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    finishWithSuccess(realm, callback);
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    finishWithError(realm, error, callback);
                }
            });
        } catch (Exception ex) {
        }
    }

    @Override
    public OrderedRealmCollection<FeedEntry> queryVisible() {
        try {
            clear();
            realm = Realm.getDefaultInstance();

            // Returns the marked entries of the current session, one per id, newest first. A
            // NullPointerException returns null.
            return realm.where(FeedEntry.class)
                    .equalTo("userSessionToken", getUserSessionKey(realm))
                    .distinct("id")
                    .equalTo("isMarked", true)
                    .sort("entryDate", Sort.DESCENDING)
                    .findAll();
        } catch (NullPointerException ex) {
            return null;
        }
    }

    public void replaceEntry(final FeedEntry entry, final String userSessionKey, final RepositoryCallback callback) {
        final Realm realm;

        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The stored row is found by id, session key and student together, so rows
                    // with the same id for other students remain. Deleting it before the insert
                    // keeps one row per combination of the three.
                    FeedEntry stored = realm.where(FeedEntry.class)
                            .equalTo("id", entry.getId())
                            .equalTo("userSessionToken", userSessionKey)
                            .equalTo("idStudent", entry.getIdStudent())
                            .findFirst();

                    if (stored != null) {
                        stored.deleteFromRealm();
                    }

                    // The session key is set on the caller's own entry object before the insert,
                    // so later session-scoped queries find the stored copy. insert copies the
                    // unmanaged object into Realm and returns no managed instance.
                    entry.setUserSessionKey(userSessionKey);
                    realm.insert(entry);
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    finishWithSuccess(realm, callback);
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    finishWithError(realm, error, callback);
                }
            });
        } catch (Exception ex) {
        }
    }

    @Override
    public void unarchiveByKey(final String userSessionKey, final Integer id, final Boolean isMarked, final Boolean isFiled, final RepositoryCallback callback) {
        final Realm realm;

        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    OrderedRealmCollection<FeedEntry> result = realm.where(FeedEntry.class)
                            .equalTo("id", id)
                            .equalTo("userSessionToken", userSessionKey)
                            .findAll();

                    // This writes the same two flags as updateFlagsByKey, but its parameters take
                    // isMarked before isFiled, so callers must pass the values in that order.
                    for (final FeedEntry fdAux: result) {
                        if (fdAux != null && fdAux.getInteractions() != null) {
                            fdAux.setIsFiled(isFiled);
                            fdAux.setIsMarked(isMarked);
                        }
                    }
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    finishWithSuccess(realm, callback);
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    finishWithError(realm, error, callback);
                }
            });
        } catch (Exception ex) {
        }
    }

    @Override
    public void saveListWithKey(final List entries, final String userSessionKey, final RepositoryCallback callback) {
        // A null list returns at once without calling the callback.
        if (entries == null)
            return;

        final Realm realm;

        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // This cast is unchecked. Any element that is not a FeedEntry throws a
                    // ClassCastException inside the transaction, which cancels the whole batch and
                    // reaches finishWithError.
                    for (FeedEntry entry : (List<FeedEntry>) entries) {
                        Boolean wasUnread = false;
                        FeedEntry stored = realm.where(FeedEntry.class)
                                .equalTo("id", entry.getId())
                                .equalTo("idStudent", entry.getIdStudent())
                                .equalTo("userSessionToken", userSessionKey)
                                .findFirst();

                        // Keep the unread flag of the entry being replaced
                        if (stored != null) {
                            wasUnread = stored.getIsUnread();
                            stored.deleteFromRealm();
                        }

                        // Only a stored true is carried over; otherwise the incoming value is
                        // kept. A stored unread row replaced by an incoming read entry is inserted
                        // as unread. A stored read row replaced by an incoming unread entry stays
                        // unread.
                        if (wasUnread) {
                            entry.setIsUnread(true);
                        }

                        entry.setUserSessionKey(userSessionKey);
                        realm.insert(entry);
                    }
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    finishWithSuccess(realm, callback);
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    finishWithError(realm, error, callback);
                }
            });
        } catch (Exception ex) {
        }
    }

    @Override
    public OrderedRealmCollection<FeedEntry> queryPending() {
        try {
            clear();
            realm = Realm.getDefaultInstance();

            // Returns the entries of the current session whose isPendency is true, one per id,
            // newest first. A NullPointerException returns null.
            return realm.where(FeedEntry.class)
                    .equalTo("userSessionToken", getUserSessionKey(realm))
                    .distinct("id")
                    .equalTo("isPendency", true)
                    .sort("entryDate", Sort.DESCENDING)
                    .findAll();
        } catch (NullPointerException ex) {
            return null;
        }
    }

    @Override
    public Long getMarkedCount() {
        long result = 0L;

        try {
            clear();
            realm = Realm.getDefaultInstance();

            // Returns the number of distinct ids among the marked entries of the current session.
            // A NullPointerException returns 0.
            result = realm.where(FeedEntry.class)
                    .distinct("id")
                    .equalTo("userSessionToken", getUserSessionKey(realm))
                    .equalTo("isMarked", true)
                    .count();
        } catch (NullPointerException ex) {
        }

        return result;
    }

    @Override
    public Long getArchivedCount() {
        long result = 0L;

        try {
            clear();
            realm = Realm.getDefaultInstance();

            // Returns the number of distinct ids among the filed entries of the current session. A
            // NullPointerException returns 0.
            result = realm.where(FeedEntry.class)
                    .equalTo("userSessionToken", getUserSessionKey(realm))
                    .distinct("id")
                    .equalTo("isFiled", true)
                    .count();
        } catch (NullPointerException ex) {
        }

        return result;
    }

    @Override
    public OrderedRealmCollection<FeedEntry> queryAll() {
        try {
            clear();
            realm = Realm.getDefaultInstance();

            // This is the base set for queryByFilter and for filterByKey's fallback: rows of the
            // current session whose statusApproved is not REPROVADA and that are not filed.
            // Because it uses findAllAsync, the collection may still be empty when returned and
            // fills once the background query finishes.
            return realm.where(FeedEntry.class)
                    .equalTo("userSessionToken", getUserSessionKey(realm))
                    .notEqualTo("statusApproved", "REPROVADA")
                    .notEqualTo("isFiled", true)
                    .sort("entryDate", Sort.DESCENDING)
                    .findAllAsync();
        } catch (NullPointerException ex) {
            return null;
        }
    }

    @Override
    public void clear() {
        // Runs the inherited clear and then logs it. The session-scoped reads call this before
        // reassigning the realm field.
        super.clear();
        timber.log.Timber.i("ConnectionClosed");
    }
}
