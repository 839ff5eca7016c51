package com.zalronor.android.tutorial;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;

import javax.inject.Inject;

/** Used for displaying tutorial screens */
public class TutorialPageFragment extends ViewBinderFragment {

    /**
     * Argument keys; the ids stored under them survive the fragment being recreated, while the
     * plain int fields do not.
     */
    private static final String BUNDLE_KEY_TITLE = "TITLE";
    private static final String BUNDLE_KEY_TEXT = "TEXT";
    private static final String BUNDLE_KEY_IMAGE = "IMAGE";

    @BindView(R.id.tutorialImage)
    ImageView pageImage;

    @BindView(R.id.tutorialTitle)
    TextView titleText;

    @BindView(R.id.tutorialText)
    TextView textText;

    private int imageResId;

    private int titleResId;

    private int textResId;

    /**
     * Starts with an empty arguments bundle so the with* builders below can write into
     * getArguments() without a null check.
     */
    @Inject
    public TutorialPageFragment() {
        this.setArguments(new Bundle());
    }

    /** Set image Id to be displayed by the tutorial page and attaches the information to the fragment's arguments.
     * @param imageId Want to display image
     * @return Information page instance
     */
    public TutorialPageFragment withImage(int imageId){
        // Each builder sets the field and the argument together, so the value is there straight
        // away and also after a restore, when onCreate reloads it from the arguments.
        this.imageResId = imageId;
        this.getArguments().putInt(BUNDLE_KEY_IMAGE, imageId);
        return this;
    }

    /** Set title Id to be displayed by the tutorial page and attaches the information to the fragment's arguments.
     * @param titleId Want to display title
     * @return Information page instance
     */
    public TutorialPageFragment withTitle(int titleId){
        this.titleResId = titleId;
        this.getArguments().putInt(BUNDLE_KEY_TITLE, titleId);
        return this;
    }
    /** Set information text Id to be displayed by the tutorial page and attaches the information to the fragment's arguments.
     * @param textId Want to display text
     * @return Information page instance
     */
    public TutorialPageFragment withText(int textId){
        this.textResId = textId;
        this.getArguments().putInt(BUNDLE_KEY_TEXT, textId);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // restore the resource ids from the arguments
        this.imageResId = this.getArguments().getInt(BUNDLE_KEY_IMAGE);
        this.titleResId = this.getArguments().getInt(BUNDLE_KEY_TITLE);
        this.textResId = this.getArguments().getInt(BUNDLE_KEY_TEXT);
    }

    @Override
    protected int getLayout(){
        return R.layout.fragment_tutorial_page;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on the views being bound before this line runs, so super.onViewCreated has to
        // stay first.
        pageImage.setImageResource(imageResId);
        titleText.setText(titleResId);
        textText.setText(textResId);
    }
}
