package com.stark.file.transfer.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.IOUtil;

/**
 * Stand-in for the maker's file transfer library (not served): the sending side. It listens on
 * {@link #PORT}; the first receiver that connects gets the queued items over the socket.
 * <p>
 * Wire format (all numbers big-endian, as DataOutputStream writes them): the item count (int),
 * then per item its {@link TransferableType} ordinal (byte) and
 * <ul>
 * <li>FILE: name (UTF), FileType name (UTF), the bytes as chunks of (int length, bytes), ended by a
 * length of 0;</li>
 * <li>CONTACT: the contact list as Gson JSON, UTF-8 (int length, bytes).</li>
 * </ul>
 * The receiver answers each item with one byte once it has stored it; only then is the item
 * counted as sent. Callbacks run on the main thread.
 */
public class TransferableSendManager {

    /** The port the sender listens on (GetQrActivity holds 8898 for its own check). */
    public static final int PORT = 8899;

    /** Largest chunk of file bytes sent at once. */
    static final int CHUNK_SIZE = 64 * 1024;

    private static TransferableSendManager sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<Transferable> mTransferables = new ArrayList<>();
    private ISendListener mSendListener;
    private ServerSocket mServerSocket;
    private Socket mClientSocket;

    public static synchronized TransferableSendManager getInstance() {
        if (sInstance == null) {
            sInstance = new TransferableSendManager();
        }
        return sInstance;
    }

    /** Replaces the items to send. */
    public synchronized void setTransferables(List<Transferable> transferables) {
        mTransferables.clear();
        mTransferables.addAll(transferables);
    }

    public void setSendListener(ISendListener listener) {
        mSendListener = listener;
    }

    /**
     * Opens the server socket on {@link #PORT} (closing one left from before), then waits on a
     * background thread for the receiver. When it connects, {@code callback.onFirstClientCome()}
     * runs on the main thread and the items are sent.
     */
    public void createServerSocket(IServerCallback callback) {
        closeSockets();
        ServerSocket serverSocket;
        try {
            serverSocket = new ServerSocket();
            serverSocket.setReuseAddress(true);
            serverSocket.bind(new InetSocketAddress(PORT));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        synchronized (this) {
            mServerSocket = serverSocket;
        }
        new Thread(() -> serve(serverSocket, callback), "transfer-send").start();
    }

    /** Empties the send list and closes the sockets, which ends a transfer under way. */
    public void clear() {
        synchronized (this) {
            mTransferables.clear();
        }
        closeSockets();
    }

    private synchronized void closeSockets() {
        IOUtil.close(mClientSocket, mServerSocket);
        mClientSocket = null;
        mServerSocket = null;
    }

    private void serve(ServerSocket serverSocket, IServerCallback callback) {
        Socket socket = null;
        try {
            socket = serverSocket.accept();
            List<Transferable> items;
            synchronized (this) {
                mClientSocket = socket;
                items = new ArrayList<>(mTransferables);
            }
            // One receiver per session: no further connections are taken.
            IOUtil.close(serverSocket);
            mMainHandler.post(callback::onFirstClientCome);

            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            int total = items.size();
            out.writeInt(total);
            out.flush();
            for (int i = 0; i < total; i++) {
                writeItem(out, items.get(i));
                out.flush();
                in.readByte();
                int sent = i + 1;
                // The listener is read when the callback runs: SendDialog sets itself as the
                // listener while onFirstClientCome shows it.
                mMainHandler.post(() -> {
                    if (mSendListener != null) {
                        mSendListener.onCompleteCount(total, sent);
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtil.close(socket, serverSocket);
        }
    }

    private static void writeItem(DataOutputStream out, Transferable item) throws IOException {
        out.writeByte(item.getTransferType().ordinal());
        if (item.getTransferType() == TransferableType.FILE) {
            FileInfo fileInfo = (FileInfo) item;
            out.writeUTF(fileInfo.getName());
            out.writeUTF(fileInfo.getFileType().name());
            InputStream input = openInput(fileInfo.getUri());
            try {
                byte[] buffer = new byte[CHUNK_SIZE];
                int read;
                while ((read = input.read(buffer)) > 0) {
                    out.writeInt(read);
                    out.write(buffer, 0, read);
                }
                out.writeInt(0);
            } finally {
                IOUtil.close(input);
            }
        } else {
            byte[] json = new Gson().toJson(((TfContactInfo) item).getContactInfoList())
                    .getBytes(StandardCharsets.UTF_8);
            out.writeInt(json.length);
            out.write(json);
        }
    }

    /** A plain path or file:// uri is read as a file, anything else through the ContentResolver. */
    private static InputStream openInput(String uriString) throws IOException {
        Uri uri = Uri.parse(uriString);
        if (uri.getScheme() == null) {
            return new FileInputStream(uriString);
        }
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream input = Utils.getApp().getContentResolver().openInputStream(uri);
        if (input == null) {
            throw new IOException("cannot open " + uriString);
        }
        return input;
    }

    /** Told when the receiver has connected. */
    public interface IServerCallback {
        void onFirstClientCome();
    }

    /** Told after each item has reached the receiver. */
    public interface ISendListener {
        void onCompleteCount(int totalCount, int count);
    }
}
