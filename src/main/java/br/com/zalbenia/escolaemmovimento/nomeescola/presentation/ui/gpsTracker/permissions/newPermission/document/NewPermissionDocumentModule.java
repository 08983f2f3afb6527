/*
 * Empty module passed to DaggerNewPermissionDocumentComponent's builder, which only checks it for
 * null.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.document;

public final class NewPermissionDocumentModule {
}
