/*
 * Talks to an FSUIPC server over a line-based TCP protocol and polls registered offsets every 100
 * ms on a daemon timer. open() must run first: it connects, wraps the socket input in a Scanner
 * and schedules run(). Each poll reads every monitored offset, stores the new value and hands all
 * changed items to every listener as one list. Any I/O failure while polling closes the socket and
 * cancels the timer task.
 */
package de.syroria.homecockpit.fsuipc;

import de.syroria.homecockpit.fsuipc.domain.*;
import de.syroria.homecockpit.fsuipc.event.*;

import java.io.*;
import java.net.*;
import java.util.*;

/**
 * connection to an FSUIPC server over TCP
 */
public class FSUIPCClient extends TimerTask implements FSUIPCInterface {

    private final String host;
    private final int port;
    /**
     * A null value marks an offset not yet read, so its first poll always counts as a change.
     */
    private final Map<OffsetIdent, OffsetItem> monitoredItems = new HashMap<>();
    private final List<OffsetCollectionEventListener> listeners = new ArrayList<>();
    private Socket socket;
    private Scanner reader;

    public FSUIPCClient(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public void open() throws ConnectException {
        try {
            socket = new Socket(host, port);
            reader = new Scanner(socket.getInputStream());
        } catch (IOException e) {
            throw new ConnectException(e.getMessage());
        }
        // A TimerTask can be scheduled only once, so a second open() call fails here.
        new Timer(true).schedule(this, 0, 100);
    }

    public boolean isConnectionEstablished() {
        return socket != null && !socket.isClosed();
    }

    public synchronized void monitor(OffsetIdent offset) {
        monitoredItems.put(offset, null);
    }

    public void write(OffsetItem offsetItem) throws IOException {
        write(offsetItem, offsetItem.value());
    }

    public void write(OffsetItem offsetItem, int value) throws IOException {
        send(offsetItem.ident(), " " + value);
    }

    public synchronized OffsetItem read(OffsetIdent offset) throws IOException {
        send(offset, "");
        return new OffsetItem(offset, reader.nextInt());
    }

    private void send(OffsetIdent offset, String value) throws IOException {
        // A read of offset 1024 with size 2 sends "1024 2"; a write of 5 appends a space and 5.
        socket.getOutputStream().write((offset.offset() + " " + offset.size() + value + "\n").getBytes());
    }

    public synchronized void close() {
        cancel();
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    public synchronized void addEventListener(OffsetEventListener listener) {
        // Wraps a single-item listener so that it receives each changed item in turn.
        listeners.add(items -> items.forEach(listener::valueChanged));
    }

    public synchronized void addEventListener(OffsetCollectionEventListener listener) {
        listeners.add(listener);
    }

    public synchronized void run() {
        var changedItems = new ArrayList<OffsetItem>();
        try {
            for (var offset : monitoredItems.keySet()) {
                var item = read(offset);
                if (!item.equals(monitoredItems.put(offset, item))) {
                    changedItems.add(item);
                }
            }
            if (!changedItems.isEmpty()) {
                listeners.forEach(listener -> listener.valuesChanged(changedItems));
            }
        } catch (IOException e) {
            close();
        }
    }
}
