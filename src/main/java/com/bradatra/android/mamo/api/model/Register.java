/*
 * Extends SignInMethod with the form's pages and labels. It is built either by the public
 * constructor, which hands url and httpMethod to the parent, or from a Parcel. Parceling writes
 * the parent's two strings first, then title, body, buttonLabel, action and the InputGroup list,
 * and reads them back in the same order. Each InputGroup in turn parcels its own InputFields.
 */
package com.bradatra.android.mamo.api.model;

import android.os.Parcel;

import java.util.List;

/** One way to create an account: the endpoint, the form's pages and the labels around them. */
public class Register extends SignInMethod {
    private String title;
    private String body;
    private String buttonLabel;
    private String action;
    private List<InputGroup> inputGroups;

    /**
     * url and httpMethod sit between body and buttonLabel in the arguments and go to SignInMethod,
     * not to fields here; the list is stored as given, not copied.
     */
    public Register(String title, String body, String url, String httpMethod, String buttonLabel, String action,
            List<InputGroup> inputGroups) {
        super(url, httpMethod);
        this.title = title;
        this.body = body;
        this.buttonLabel = buttonLabel;
        this.action = action;
        this.inputGroups = inputGroups;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    public String getAction() {
        return action;
    }

    public List<InputGroup> getInputGroups() {
        return inputGroups;
    }

    protected Register(Parcel in) {
        // Must come before the reads below, since the parent's url and httpMethod lead the Parcel.
        super(in);
        title = in.readString();
        body = in.readString();
        buttonLabel = in.readString();
        action = in.readString();
        // A list written as null reads back as null, not empty.
        inputGroups = in.createTypedArrayList(InputGroup.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(buttonLabel);
        dest.writeString(action);
        dest.writeTypedList(inputGroups);
    }

    public static final Creator<Register> CREATOR = new Creator<Register>() {
        @Override
        public Register createFromParcel(Parcel in) {
            return new Register(in);
        }

        @Override
        public Register[] newArray(int size) {
            return new Register[size];
        }
    };
}
