package com.stark.file.transfer.core;

/**
 * Stand-in for the maker's file transfer library (not served): one item of a transfer.
 */
public interface Transferable {

    TransferableType getTransferType();
}
