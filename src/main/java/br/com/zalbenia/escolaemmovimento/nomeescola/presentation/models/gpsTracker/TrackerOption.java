/*
 * Describes one tracker menu entry as a set of resource ids, flags and an optional modalOption
 * string, with equality, hashing and toString covering all eleven fields. Companion builds the
 * fixed lists of entries: getUserOptions returns four entries, and getEntranceOptions, which
 * getOptions also returns, returns two. Every entry is made through the mask constructor, whose
 * bit mask replaces chosen trailing arguments with defaults before the main constructor assigns
 * them.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker;

import br.com.eem.colegiovip.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TrackerOption {

    /**
     * The int fields that hold resources get -1 from the mask constructor when their bit is set.
     */
    private final int nameRes;
    private final int iconRes;
    private final int descRes;
    private final String modalOption;
    private final boolean showHeader;
    private final int headerTitleRes;
    private final boolean useBackgroundIcon;
    private final int largeIconRes;
    private final int shortName;

    private boolean iconOnly;
    private final boolean listAuthorization;

    public TrackerOption(int nameRes, int iconRes, int descRes, String modalOption, boolean showHeader, int headerTitleRes, boolean useBackgroundIcon, int largeIconRes, int shortName,
                         boolean iconOnly, boolean listAuthorization) {
        this.nameRes = nameRes;
        this.iconRes = iconRes;
        this.descRes = descRes;
        this.modalOption = modalOption;
        this.showHeader = showHeader;
        this.headerTitleRes = headerTitleRes;
        this.useBackgroundIcon = useBackgroundIcon;
        this.largeIconRes = largeIconRes;
        this.shortName = shortName;
        this.iconOnly = iconOnly;
        this.listAuthorization = listAuthorization;
    }

    // default settings: each set bit in mask replaces the matching argument with its default
    public TrackerOption(int nameRes, int iconRes, int descRes, String modalOption, boolean showHeader, int headerTitleRes, boolean useBackgroundIcon, int largeIconRes,
                         int shortName, boolean iconOnly, boolean listAuthorization, int mask, Object defaultConstructorMarker) {
        // Bits 1, 2 and 4 are never tested, so nameRes, iconRes and descRes are always kept.
        // Example: mask 1648 is 1024+512+64+32+16, so listAuthorization and iconOnly become false,
        // useBackgroundIcon becomes true, headerTitleRes becomes -1 and showHeader becomes false.
        // modalOption, largeIconRes and shortName keep the passed values. The marker argument is
        // ignored.
        this(nameRes, iconRes, descRes, (mask & 8) != 0 ? null : modalOption,
             (mask & 16) != 0 ? false : showHeader, (mask & 32) != 0 ? -1 : headerTitleRes,
             (mask & 64) != 0 ? true : useBackgroundIcon, (mask & 128) != 0 ? -1 : largeIconRes,
             (mask & 256) != 0 ? -1 : shortName, (mask & 512) != 0 ? false : iconOnly,
             (mask & 1024) != 0 ? false : listAuthorization);
    }

    public final int getNameRes() {
        return this.nameRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getDescRes() {
        return this.descRes;
    }

    public final String getModalOption() {
        return this.modalOption;


    }

    public final boolean getShowHeader() {
        return this.showHeader;
    }

    @Override
    public boolean equals(Object object) {
        // The same reference is equal at once; otherwise the other object must be a TrackerOption
        // matching on all eleven fields, with modalOption compared null-safely. Any other type
        // gives false.
        if (this != object) {
            if (object instanceof TrackerOption) {
                TrackerOption trackerOption = (TrackerOption) object;
                if (this.nameRes == trackerOption.nameRes && this.iconRes == trackerOption.iconRes
                        && this.descRes == trackerOption.descRes && Intrinsics.areEqual(this.modalOption, trackerOption.modalOption) && this.showHeader == trackerOption.showHeader
                        && this.headerTitleRes == trackerOption.headerTitleRes && this.useBackgroundIcon == trackerOption.useBackgroundIcon && this.largeIconRes == trackerOption.largeIconRes
                        && this.shortName == trackerOption.shortName && this.iconOnly == trackerOption.iconOnly && this.listAuthorization == trackerOption.listAuthorization) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int getHeaderTitleRes() {
        return this.headerTitleRes;
    }

    public final boolean getUseBackgroundIcon() {
        return this.useBackgroundIcon;
    }

    public final int getLargeIconRes() {
        return this.largeIconRes;
    }

    @Override
    public int hashCode() {
        // Folds every field into the hash in declaration order with multiplier 31, booleans as 1
        // or 0 and a null modalOption as 0. These are the same fields equals compares, so equal
        // options hash alike.
        int hashCode = ((Integer.hashCode(this.nameRes) * 31 + Integer.hashCode(this.iconRes)) * 31 + Integer.hashCode(this.descRes))
                       * 31;
        String modalOption = this.modalOption;
        int hashCode2 = (hashCode + (modalOption != null ? modalOption.hashCode() : 0)) * 31;
        int showHeaderHash = this.showHeader ? 1 : 0;
        int hashCode3 = ((hashCode2 + showHeaderHash) * 31 + Integer.hashCode(this.headerTitleRes))
                        * 31;
        int useBackgroundIconHash = this.useBackgroundIcon ? 1 : 0;
        int hashCode4 = (((hashCode3 + useBackgroundIconHash) * 31 + Integer.hashCode(this.largeIconRes)) * 31 + Integer.hashCode(
                this.shortName)) * 31;
        int iconOnlyHash = this.iconOnly ? 1 : 0;
        int hashCode5 = (hashCode4 + iconOnlyHash) * 31;
        int listAuthorizationHash = this.listAuthorization ? 1 : 0;
        return hashCode5 + listAuthorizationHash;
    }

    public final int getShortName() {
        return this.shortName;
    }

    public final boolean getIconOnly() {
        return this.iconOnly;
    }

    public final boolean getListAuthorization() {
        return this.listAuthorization;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TrackerOption(nameRes=");
        sb.append(this.nameRes);
        sb.append(", iconRes=");
        sb.append(this.iconRes);
        sb.append(", descRes=");
        sb.append(this.descRes);
        sb.append(", modalOption=");
        sb.append(this.modalOption);
        sb.append(", showHeader=");
        sb.append(this.showHeader);
        sb.append(", headerTitleRes=");
        sb.append(this.headerTitleRes);
        sb.append(", useBackgroundIcon=");
        sb.append(this.useBackgroundIcon);
        sb.append(", largeIconRes=");
        sb.append(this.largeIconRes);
        sb.append(", shortName=");
        sb.append(this.shortName);
        sb.append(", iconOnly=");
        sb.append(this.iconOnly);
        sb.append(", listAuthorization=");
        sb.append(this.listAuthorization);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Companion builds the option lists; the null argument only selects its public constructor.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * repository is the same Companion instance under a second name, so both return identical
     * lists.
     */
    public static final Companion repository = Companion;

    public static final class Companion {
        /**
         * A new list is built on every call, so a caller may modify it without affecting later
         * calls.
         */
        public final List<TrackerOption> getUserOptions() {
            ArrayList arrayList = new ArrayList();
            // Mask 2024 sets every default bit except 16, so showHeader stays true. The entry gets
            // null modalOption, headerTitleRes -1, useBackgroundIcon true, largeIconRes -1 and
            // shortName -1.
            arrayList.add(new TrackerOption(R.string.tracker_options_start_title, R.drawable.ic_tracker_white_24dp, R.string.tracker_options_start_desc, null, true, 0, false, 0, 0, false, false, 2024, null));
            // Mask 2040 is 2024 plus bit 16, so showHeader also ends false, with the same other
            // defaults.
            arrayList.add(new TrackerOption(R.string.tracker_options_already_here_title, R.drawable.ic_arrive_white_24dp, R.string.tracker_options_already_here_desc, null, false, 0, false, 0, 0, false, false, 2040, null));
            // Mask 1928 leaves bits 16, 32 and 64 clear, so showHeader true, the header title
            // resource and useBackgroundIcon false are kept, while descRes stays -1 as passed.
            arrayList.add(new TrackerOption(R.string.tracker_options_update_photo_title, R.drawable.ic_update_photo_white_24dp, -1, null, true, R.string.action_bar_preferences_name, false, 0, 0, false, false, 1928, null));
            // Mask 1944 is 1928 plus bit 16, giving showHeader false while keeping the header
            // title and useBackgroundIcon false.
            arrayList.add(new TrackerOption(R.string.tracker_options_autorizations_title, R.drawable.ic_autorization_white_24dp, R.string.tracker_options_autorizations_desc, null, false, R.string.action_bar_preferences_name, false, 0, 0, false, false, 1944, null));

            return arrayList;
        }

        /**
         * Both entries use mask 1648, so each keeps its passed modalOption string, largeIconRes
         * and shortName, while showHeader ends false, headerTitleRes -1 and useBackgroundIcon
         * true.
         */
        public final List<TrackerOption> getEntranceOptions() {
            ArrayList arrayList = new ArrayList();
            arrayList.add(new TrackerOption(R.string.start_tracker_options_walk, R.drawable.ic_start_tracker_option_walk_white_24dp, -1, "A_PE", false, 0, false, R.drawable.ic_start_tracker_option_walk_white_48dp, R.string.entrance_filter_entrance, false,
                                           false, 1648, null));
            arrayList.add(new TrackerOption(R.string.start_tracker_options_car, R.drawable.ic_start_tracker_option_car_white_24dp, -1, "CARRO", false, 0, false, R.drawable.ic_start_tracker_option_car_white_48dp, R.string.entrance_filter_car, false,
                                           false, 1648, null));

            return arrayList;
        }

        public final List<TrackerOption> getOptions() {
            // Delegates to getEntranceOptions, so both return lists with equal contents, each a
            // new list.
            return getEntranceOptions();
        }

        private Companion() {}

        public Companion(Object defaultConstructorMarker) {
            this();
        }

    }

}
