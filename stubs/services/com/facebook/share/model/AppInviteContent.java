/*
 * build() returns the builder's single instance, so later setter calls still change it.
 */
package com.facebook.share.model;

/**
 * Stand-in for the Facebook SDK's app invite content (not Facebook's code).
 */
public class AppInviteContent {
    private String applinkUrl;
    private String previewImageUrl;

    public String getApplinkUrl() {
        return applinkUrl;
    }

    public String getPreviewImageUrl() {
        return previewImageUrl;
    }

    public static class Builder {
        private AppInviteContent content = new AppInviteContent();

        public Builder setApplinkUrl(String applinkUrl) {
            content.applinkUrl = applinkUrl;
            return this;
        }

        public Builder setPreviewImageUrl(String previewImageUrl) {
            content.previewImageUrl = previewImageUrl;
            return this;
        }

        public AppInviteContent build() {
            return content;
        }
    }
}
