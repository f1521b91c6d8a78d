/*
 * Copies the email of the stored account into a public field once, when the instance is built,
 * using AppController.singleton as the context for GeneralUtility. Later changes to the stored
 * account do not reach an existing instance, so code that needs the current email builds a new
 * one.
 */
package com.prireto.incognito;

import com.prireto.incognito.spoofingapi.models.AccountModel;
import com.prireto.incognito.util.GeneralUtility;

/**
 * The stored account's details as they were when this instance was made.
 */
public class AccountManager {

    // Null when no account is stored or the account has no email.
    public String emailAddress;

    public AccountManager() {
        AccountModel account = AppController.singleton != null ? GeneralUtility.GetAccountModel(AppController.singleton) : null;
        if (account != null) {
            emailAddress = account.mEmailAddress;
        }
    }
}
