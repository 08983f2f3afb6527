// Stand-in for Realm's generated-proxy interface RealmObjectProxy: the in-memory store makes no proxies, so the models' "instanceof RealmObjectProxy" checks are always false.
package io.realm.internal;

/**
 * Lacks Realm's realmGet$proxyState().
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
