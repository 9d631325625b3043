package com.stark.file.transfer.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.IOUtil;

/**
 * Stand-in for the maker's file transfer library (not served): the receiving side. It connects to
 * the sender at the scanned address on {@link TransferableSendManager#PORT} and reads the items in
 * the format described there. Files are saved in the receive folder
 * ({@link MediaLoader#getReceiveDir()}), where the record screens list them. Callbacks run on the
 * main thread.
 */
public class TransferableReceiveManager {

    private static TransferableReceiveManager sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private IReceiveListener mListener;
    /** The socket of the latest receive; set and closed on the main thread. */
    private Socket mSocket;

    public static synchronized TransferableReceiveManager getInstance() {
        if (sInstance == null) {
            sInstance = new TransferableReceiveManager();
        }
        return sInstance;
    }

    public void setListener(IReceiveListener listener) {
        mListener = listener;
    }

    /** Connects to the sender at that address and receives its items on a background thread. */
    public void connectSender(String address) {
        Socket socket = new Socket();
        mSocket = socket;
        new Thread(() -> receive(socket, address), "transfer-receive").start();
    }

    /**
     * Stops the latest receive: closing its socket ends the waiting (or connecting) thread, and
     * the sender sees the connection end.
     */
    public void cancel() {
        IOUtil.close(mSocket);
    }

    private void receive(Socket socket, String address) {
        try {
            socket.connect(new InetSocketAddress(address, TransferableSendManager.PORT));
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            int total = in.readInt();
            mMainHandler.post(() -> {
                if (mListener != null) {
                    mListener.onGetTotalReceiveCount(total);
                }
            });
            for (int i = 0; i < total; i++) {
                Transferable item = readItem(in);
                out.writeByte(1);
                out.flush();
                int received = i + 1;
                mMainHandler.post(() -> {
                    if (mListener != null) {
                        mListener.onReceivedTransferable(item);
                        mListener.onCompleteCount(total, received);
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtil.close(socket);
        }
    }

    private static Transferable readItem(DataInputStream in) throws IOException {
        TransferableType type = TransferableType.values()[in.readByte()];
        if (type == TransferableType.FILE) {
            String name = in.readUTF();
            FileType fileType = FileType.valueOf(in.readUTF());
            File file = new File(MediaLoader.getReceiveDir(), name);
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[TransferableSendManager.CHUNK_SIZE];
                int length;
                while ((length = in.readInt()) > 0) {
                    in.readFully(buffer, 0, length);
                    output.write(buffer, 0, length);
                }
            } finally {
                IOUtil.close(output);
            }
            return new FileInfo(name, Uri.fromFile(file).toString(), fileType, file.length());
        } else {
            byte[] json = new byte[in.readInt()];
            in.readFully(json);
            List<ContactInfo> contacts = new Gson().fromJson(new String(json, StandardCharsets.UTF_8),
                    new TypeToken<List<ContactInfo>>() {
                    }.getType());
            return new TfContactInfo(contacts);
        }
    }

    /** Told, on the main thread, how a transfer goes. */
    public interface IReceiveListener {
        void onGetTotalReceiveCount(int totalCount);

        void onReceivedTransferable(Transferable transferable);

        void onCompleteCount(int totalCount, int completeCount);
    }
}
