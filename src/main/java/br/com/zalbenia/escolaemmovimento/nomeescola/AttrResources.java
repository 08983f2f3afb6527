/*
 * Re-exports five styleable attribute arrays from the generated R class, so code in this package
 * reaches them through one nested holder.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola;

import br.com.eem.colegiovip.R;

public final class AttrResources {

    private AttrResources() {
    }

    /**
     * Each field refers to the same array object that R holds, so a change to an element is seen
     * through both.
     */
    public static final class StyleableAttrs {
        public static final int[] SwipeAbleViewPager = R.styleable.SwipeAbleViewPager;
        public static final int[] IconCompoundEditText = R.styleable.IconCompoundEditText;
        public static final int[] FeedLikeButton = R.styleable.FeedLikeButton;
        public static final int[] FeedMarkButton = R.styleable.FeedMarkButton;
        public static final int[] CustomChooserButton = R.styleable.CustomChooserButton;

        private StyleableAttrs() {
        }
    }
}
