/*
 * Carries a login method's password-reset screen between Android components as a Parcelable.
 * writeToParcel flattens the seven fields in declaration order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two must change together.
 * The nested InputField travels as its own Parcelable. Outside parceling the fields are only read,
 * since no setter or public constructor assigns them.
 */
package com.bradatra.android.mamo.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How a login method resets a forgotten password: the link's label, the reset screen's texts, its one
 * input field and the endpoint the field is sent to.
 */
public class ForgotPassword implements Parcelable {
    private String triggerLabel;
    private String title;
    private String instructions;
    private String submitLabel;
    private InputField inputField;
    private String url;
    private String httpMethod;

    public String getTriggerLabel() {
        return triggerLabel;
    }

    public String getTitle() {
        return title;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getSubmitLabel() {
        return submitLabel;
    }

    public InputField getInputField() {
        return inputField;
    }

    public String getUrl() {
        return url;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and reordering either side
     * would shift every later value into the wrong field.
     */
    protected ForgotPassword(Parcel in) {
        triggerLabel = in.readString();
        title = in.readString();
        instructions = in.readString();
        submitLabel = in.readString();
        // InputField's class loader lets readParcelable find its CREATOR, and an inputField
        // written as null comes back null.
        inputField = in.readParcelable(InputField.class.getClassLoader());
        url = in.readString();
        httpMethod = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(triggerLabel);
        dest.writeString(title);
        dest.writeString(instructions);
        dest.writeString(submitLabel);
        dest.writeParcelable(inputField, flags);
        dest.writeString(url);
        dest.writeString(httpMethod);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android needs this public static field to rebuild instances; newArray only allocates, so its
     * entries start null.
     */
    public static final Creator<ForgotPassword> CREATOR = new Creator<ForgotPassword>() {
        @Override
        public ForgotPassword createFromParcel(Parcel in) {
            return new ForgotPassword(in);
        }

        @Override
        public ForgotPassword[] newArray(int size) {
            return new ForgotPassword[size];
        }
    };
}
