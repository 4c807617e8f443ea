/*
 * Declares the feedback screen's binding: final references to the back view, the content and
 * contact inputs and the submit view, plus the bindable feedback presenter that a concrete
 * subclass wires to the clicks. FeedbackActivity reads the two inputs directly through this class.
 */
package com.yy.tool.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.tool.activity.FeedbackActivity;

/**
 * Base binding for the feedback screen: back, the content and contact inputs, submit, and the
 * presenter variable.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backView;

    @NonNull
    public final EditText edtContact;

    @NonNull
    public final EditText edtContent;

    @NonNull
    public final TextView submitView;

    /**
     * Stored here by the subclass's setFeedback; it receives the back and submit clicks.
     */
    @Bindable
    public FeedbackActivity.FeedbackPresenter feedback;

    /**
     * Subclasses pass the views already found in the inflated layout, in this parameter order.
     */
    public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backView, EditText edtContact, EditText edtContent, TextView submitView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.edtContact = edtContact;
        this.edtContent = edtContent;
        this.submitView = submitView;
    }

    /**
     * Implementations store the presenter and schedule a rebind so the views' click listeners pick
     * it up.
     */
    public abstract void setFeedback(@Nullable FeedbackActivity.FeedbackPresenter feedback);
}
