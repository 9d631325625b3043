package com.stark.file.transfer.core;

/**
 * Stand-in for the maker's file transfer library (not served): the kinds of item a transfer
 * carries.
 */
public enum TransferableType {
    FILE,
    CONTACT
}
