/*
 * Binds a word card. The unfilled-word model fills a path text, a hint, a bracketed language
 * subtitle and a footer, and an observable user profile drives either an avatar image or a
 * two-letter initials badge. setWord sets bit 0x2, setProfile registers the profile for change
 * callbacks and sets 0x1, a callback for property 110 sets 0x4, and invalidateAll sets 0x8.
 * executeBindings splits the work into three masks: 0xa for the word, 0xd for the image and 0x9
 * for the initials. Each change therefore recomputes only the views that depend on it.
 */
package app.databinding3;

import android.view.View;

import com.miretra.android.R;

import app.binding.ImageBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class WordDetailBinding extends WordUnfilledBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    /**
     * The card root is kept here because the base constructor receives only the twelve child
     * views.
     */
    private final androidx.cardview.widget.CardView cardView;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_create_path, 7);
        sViewsWithIds.put(R.id.tv_path_fix, 8);
        sViewsWithIds.put(R.id.rl_friends, 9);
        sViewsWithIds.put(R.id.tv_view_samples1, 10);
        sViewsWithIds.put(R.id.et_add_comment, 11);
        sViewsWithIds.put(R.id.rv_comments, 12);
    }

    public WordDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent,
                root,
                mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private WordDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, index 0, which setProfile uses for its
        // registration.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[11]
                , (com.miretra.android.view.widgets.FillPathTextView) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[1]
        );
        this.fillPathText.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.hintText.setTag(null);
        this.subtitleText.setTag(null);
        this.imageView.setTag(null);
        this.countText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 98 carries the word model and id 145 the profile; any other id is rejected with
        // false.
        if (98 == variableId) {
            setWord((com.miretra.android.appdata.dto.response.daily.WordUnfilledModel) variable);
        } else if (145 == variableId) {
            setProfile((com.miretra.android.lwcore.model.UserProfileModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setWord(com.miretra.android.appdata.dto.response.daily.WordUnfilledModel word) {
        this.wordUnfilled = word;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setProfile(com.miretra.android.lwcore.model.UserProfileModel profile) {
        // Registers this profile at local field 0, so its property-change callbacks arrive in
        // onFieldChange and from there in onChangeProfile.
        updateRegistration(0, profile);
        this.userProfile = profile;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProfile((com.miretra.android.lwcore.model.UserProfileModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfile(com.miretra.android.lwcore.model.UserProfileModel Profile, int fieldId) {
        // fieldId 0 dirties everything that reads the profile, while property 110 sets only 0x4,
        // which is inside mask 0xd but not 0x9. That refreshes the avatar and the visibility
        // switch but not the initials.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String wordUnfilledContent = null;
        java.lang.String wordUnfilledWordWord = null;
        java.lang.String profileLastName = null;
        java.lang.String profileFirstName = null;
        java.lang.String profileLastNameSubstring = null;
        java.lang.String profileFirstNameSubstring = null;
        java.lang.String profileLastNameSubstringSubstringToUpperCase = null;
        java.lang.String profileFirstNameSubstringSubstringToUpperCase = null;
        java.lang.String profileProfileImageURL = null;
        java.lang.String wordUnfilledWordLanguageRM = null;
        java.lang.String wordUnfilledWordMeaning = null;
        com.miretra.android.appdata.dto.response.daily.WordUnfilledModel wordUnfilled = this.wordUnfilled;
        com.miretra.android.lwcore.model.UserProfileModel profile = this.userProfile;
        com.miretra.android.appdata.dto.response.daily.Word wordUnfilledWord = null;
        java.lang.String wordUnfilledWordLanguage = null;
        int profileProfileImageURLEmptyGONEVISIBLE = 0;
        int profileProfileImageURLEmptyVISIBLEGONE = 0;
        java.lang.String profileFirstNameSubstringSubstringToUpperCaseAndProfileLastNameSubstringSubstringToUpperCase = null;
        java.lang.String wordUnfilledWordLanguageRMLME = null;

        // Mask 0xa is the word bit plus the full-rebind bit; profile changes never reach this
        // block.
        if ((dirtyFlags & 0xaL) != 0) {

                    if (wordUnfilled != null) {
                        // read wordUnfilled.content
                        wordUnfilledContent = wordUnfilled.getContent();
                        // read wordUnfilled.word
                        wordUnfilledWord = wordUnfilled.getWord();
                    }
                    // The inner word's fields are read only when it exists. Example: language en
                    // becomes [en], while a null language keeps the subtitle null rather than
                    // showing empty brackets.
                    if (wordUnfilledWord != null) {
                        // read wordUnfilled.word.word
                        wordUnfilledWordWord = wordUnfilledWord.getWord();
                        // read wordUnfilled.word.language
                        wordUnfilledWordLanguage = wordUnfilledWord.getLanguage();
                        // read wordUnfilled.word.meaning
                        wordUnfilledWordMeaning = wordUnfilledWord.getMeaning();
                    }


                    // read ("[") + (wordUnfilled.word.language)
                    wordUnfilledWordLanguageRM = wordUnfilledWordLanguage != null ? "[" + wordUnfilledWordLanguage : null;

                    // read (("[") + (wordUnfilled.word.language)) + ("]")
                    wordUnfilledWordLanguageRMLME = wordUnfilledWordLanguageRM != null ? wordUnfilledWordLanguageRM + "]" : null;
        }

        // Mask 0xd combines the profile bit, the property-110 bit and the full-rebind bit, so the
        // image URL is read again on any of them.
        if ((dirtyFlags & 0xdL) != 0) {

                boolean profileProfileImageURLEmptyJavaLangStringNull = false;

                    if (profile != null) {
                        // read profile.profileImageURL
                        profileProfileImageURL = profile.getProfileImageURL();
                    }


                // read !TextUtils.isEmpty(profile.profileImageURL)
                profileProfileImageURLEmptyJavaLangStringNull = !android.text.TextUtils.isEmpty(profileProfileImageURL);
            // A null profile, null URL or empty URL all count as empty, which hides the image view
            // and shows the initials badge; a non-empty URL does the reverse, so exactly one of
            // the two is VISIBLE.
            if((dirtyFlags & 0xdL) != 0) {
                if(profileProfileImageURLEmptyJavaLangStringNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // read !TextUtils.isEmpty(profile.profileImageURL) ? View.VISIBLE : View.GONE
                profileProfileImageURLEmptyGONEVISIBLE = ((profileProfileImageURLEmptyJavaLangStringNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !TextUtils.isEmpty(profile.profileImageURL) ? View.GONE : View.VISIBLE
                profileProfileImageURLEmptyVISIBLEGONE = ((profileProfileImageURLEmptyJavaLangStringNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Mask 0x9 leaves out bit 0x4, so the initials are rebuilt only when the profile is set
        // again, reports fieldId 0, or everything is invalidated.
        if ((dirtyFlags & 0x9L) != 0) {

                    if (profile != null) {
                        // read profile.lastName
                        profileLastName = profile.getLastName();
                        // read profile.firstName
                        profileFirstName = profile.getFirstName();
                    }


                    // The isEmpty checks keep substring(0, 1) from throwing on an empty name.
                    if (profileLastName != null && !profileLastName.isEmpty()) {
                        // read profile.lastName.substring(0, 1)
                        profileLastNameSubstring = profileLastName.substring(0, 1);
                    }
                    if (profileFirstName != null && !profileFirstName.isEmpty()) {
                        // read profile.firstName.substring(0, 1)
                        profileFirstNameSubstring = profileFirstName.substring(0, 1);
                    }


                    // toUpperCase without arguments uses the default locale.
                    if (profileLastNameSubstring != null) {
                        // read profile.lastName.substring(0, 1).toUpperCase()
                        profileLastNameSubstringSubstringToUpperCase = profileLastNameSubstring.toUpperCase();
                    }
                    // Example: first name ada and last name lovelace give A and L, joined as AL; a
                    // missing last name gives just A, and two missing names give an empty string
                    // rather than null.
                    if (profileFirstNameSubstring != null) {
                        // read profile.firstName.substring(0, 1).toUpperCase()
                        profileFirstNameSubstringSubstringToUpperCase = profileFirstNameSubstring.toUpperCase();
                    }

                    // read (profile.firstName.substring(0, 1).toUpperCase()) + (profile.lastName.substring(0, 1).toUpperCase())
                    profileFirstNameSubstringSubstringToUpperCaseAndProfileLastNameSubstringSubstringToUpperCase = (profileFirstNameSubstringSubstringToUpperCase != null ? profileFirstNameSubstringSubstringToUpperCase : "") + (profileLastNameSubstringSubstringToUpperCase != null ? profileLastNameSubstringSubstringToUpperCase : "");
        }
        // batch finished

        if ((dirtyFlags & 0xaL) != 0) {

            // fillPathText shows the model's content, and footerText shows the inner word itself.
            TextViewBindingAdapter.setText(this.fillPathText, wordUnfilledContent);
            TextViewBindingAdapter.setText(this.hintText, wordUnfilledWordMeaning);
            TextViewBindingAdapter.setText(this.subtitleText, wordUnfilledWordLanguageRMLME);
            TextViewBindingAdapter.setText(this.footerText, wordUnfilledWordWord);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.imageView.setVisibility(profileProfileImageURLEmptyGONEVISIBLE);
            // The loader is called even when the URL is empty and the view has just been set to
            // GONE.
            ImageBinding.loadImageWithFallback(this.imageView, profileProfileImageURL);
            this.countText.setVisibility(profileProfileImageURLEmptyVISIBLEGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // countText doubles as the initials badge; its text and its visibility follow
            // different masks, so property 110 can change its visibility without changing the
            // letters.
            TextViewBindingAdapter.setText(this.countText, profileFirstNameSubstringSubstringToUpperCaseAndProfileLastNameSubstringSubstringToUpperCase);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): word
        flag 2 (0x4L): profile property 110
        flag 3 (0x8L): null
        flag 4 (0x10L): profile.profileImageURL not empty
        flag 5 (0x20L): profile.profileImageURL empty
        flag 6 (0x40L): profile.profileImageURL not empty
        flag 7 (0x80L): profile.profileImageURL empty
    flag mapping end*/
}
