package com.bradatra.android.mamo.api.model;

/**
 * How a login method resets a forgotten password: the link's label, the reset screen's texts, its one
 * input field and the endpoint the field is sent to.
 */
public class ForgotPassword {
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
}
