package io.branch.referral;

/**
 * STAND-IN for the link-attribution SDK's error (attribution is an ad service that can't be had
 * here).
 */
public class BranchError {

    /**
     * No error code is kept, unlike the library's getErrorCode().
     */
    public final String message;

    public BranchError(String message) {
        this.message = message;
    }
}
