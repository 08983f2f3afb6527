/*
 * Supplies the GPS option list on demand: the shared INSTANCE serves as a Kotlin lazy initializer,
 * whose invoke delegates to loadOptions to read TrackerOption.repository.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.modal;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.TrackerOption;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GpsModalAdapter$OptionsSupplier extends Lambda<List<TrackerOption>> implements Function0<List<TrackerOption>> {
    public static final GpsModalAdapter$OptionsSupplier INSTANCE = new GpsModalAdapter$OptionsSupplier();

    GpsModalAdapter$OptionsSupplier() {
        super(0);
    }

    /**
     * Reads the repository on every call; any caching comes from the adapter's lazy wrapper.
     */
    public final List<TrackerOption> loadOptions() {
        return TrackerOption.repository.getOptions();
    }

    @Override
    public List<TrackerOption> invoke() {
        return loadOptions();
    }
}
