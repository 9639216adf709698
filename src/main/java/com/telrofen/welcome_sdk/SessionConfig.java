package com.telrofen.welcome_sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Configuration of an onboarding session: the session to resume or the configuration to start one
 * with, the validations the server runs, and the identifiers the host gives the session. Build it
 * with {@link Builder}.
 */
public class SessionConfig {

    private final String interviewId;
    private final String configurationId;
    private final List<OnboardingValidationModule> validationModuleList;
    private final String queueName;
    private final String externalId;
    private final String externalCustomerId;
    private final String externalToken;

    private SessionConfig(Builder builder) {
        this.interviewId = builder.interviewId;
        this.configurationId = builder.configurationId;
        // The list is not copied here. The config and its builder share it, so two builds without
        // a new setValidationModuleList hold one list.
        this.validationModuleList = builder.validationModuleList;
        this.queueName = builder.queueName;
        this.externalId = builder.externalId;
        this.externalCustomerId = builder.externalCustomerId;
        this.externalToken = builder.externalToken;
    }

    /** The session to resume; null starts a new one. */
    public String getInterviewId() {
        return interviewId;
    }

    /** The flow configuration the session starts with. */
    public String getConfigurationId() {
        return configurationId;
    }

    /** The validations the server runs on the session. */
    public List<OnboardingValidationModule> getValidationModuleList() {
        // Returns the stored list itself. Changes made through it show in this config and in any
        // config built from the same builder list.
        return validationModuleList;
    }

    /** The video conference queue the session joins. */
    public String getQueueName() {
        return queueName;
    }

    /** The host's identifier of the session. */
    public String getExternalId() {
        return externalId;
    }

    /** The host's identifier of the customer. */
    public String getExternalCustomerId() {
        return externalCustomerId;
    }

    /** A session token the host got from the server itself; the SDK then starts no session. */
    public String getExternalToken() {
        return externalToken;
    }

    public static class Builder {
        private String interviewId;
        private String configurationId;
        /**
         * Starts empty, so a config built without the setter still has a non-null list.
         */
        private List<OnboardingValidationModule> validationModuleList = new ArrayList<>();
        private String queueName;
        private String externalId;
        private String externalCustomerId;
        private String externalToken;

        public Builder setInterviewId(String interviewId) {
            this.interviewId = interviewId;
            return this;
        }

        public Builder setConfigurationId(String configurationId) {
            this.configurationId = configurationId;
            return this;
        }

        public Builder setValidationModuleList(List<OnboardingValidationModule> validationModuleList) {
            // Copies the caller's list, so later changes to it don't reach the builder. A null
            // list becomes an empty list.
            this.validationModuleList = validationModuleList != null
                    ? new ArrayList<>(validationModuleList) : new ArrayList<>();
            return this;
        }

        public Builder setQueueName(String queueName) {
            this.queueName = queueName;
            return this;
        }

        public Builder setExternalId(String externalId) {
            this.externalId = externalId;
            return this;
        }

        public Builder setExternalCustomerId(String externalCustomerId) {
            this.externalCustomerId = externalCustomerId;
            return this;
        }

        public Builder setExternalToken(String externalToken) {
            this.externalToken = externalToken;
            return this;
        }

        /**
         * Checks nothing: any field except the module list may be null in the result.
         */
        public SessionConfig build() {
            return new SessionConfig(this);
        }
    }
}
