package com.bradatra.android.mamo.api.model;

import java.util.List;

/** One field of a sign-in or register form as the partner config describes it. */
public class InputField {
    private String key;
    private String placeholder;
    private String inputType;
    private Boolean required;
    private Boolean secureEntry;
    private List<Validation> validations;

    public InputField(String key, String placeholder, String inputType, Boolean required,
            Boolean secureEntry, List<Validation> validations) {
        this.key = key;
        this.placeholder = placeholder;
        this.inputType = inputType;
        this.required = required;
        this.secureEntry = secureEntry;
        this.validations = validations;
    }

    public String getKey() {
        return key;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getInputType() {
        return inputType;
    }

    public Boolean getRequired() {
        return required;
    }

    public Boolean getSecureEntry() {
        return secureEntry;
    }

    public List<Validation> getValidations() {
        return validations;
    }
}
