// Stand-in for Realm's FieldAttribute: the attributes RealmObjectSchema.addField takes in the migrations.
package io.realm;

public enum FieldAttribute {
    /**
     * Only PRIMARY_KEY here; Realm also has INDEXED and REQUIRED.
     */
    PRIMARY_KEY
}
