package com.bradatra.android.mamo.api.model;

import java.util.List;

/** One page of a sign-in or register form: its title, its text and its fields. */
public class InputGroup {
    private String title;
    private String body;
    private List<InputField> inputFields;

    public InputGroup(String title, String body, List<InputField> inputFields) {
        this.title = title;
        this.body = body;
        this.inputFields = inputFields;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public List<InputField> getInputFields() {
        return inputFields;
    }
}
