/*
 * Notifies a host that a requisition details fragment is ready for use.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.details;

public interface AttendanceDetailsListener {
    void onDetailsReady(RequisitionDetailsFragment fragment);
}
