package de.syroria.homecockpit.fsuipc;

import de.syroria.homecockpit.fsuipc.domain.OffsetIdent;
import de.syroria.homecockpit.fsuipc.domain.OffsetItem;
import de.syroria.homecockpit.fsuipc.event.OffsetCollectionEventListener;
import de.syroria.homecockpit.fsuipc.event.OffsetEventListener;

import java.io.IOException;
import java.net.ConnectException;

/**
 * contract for a cockpit interface connection; registered listeners receive changed offset items
 */
public interface FSUIPCInterface {

    /**
     * fails with ConnectException when no connection can be established
     */
    void open() throws ConnectException;

    /**
     * flag that indicates there is an established connection to the cockpit interface
     */
    boolean isConnectionEstablished();

    /**
     * adds an offset to the monitor list
     */
    void monitor(OffsetIdent offset);

    void write(OffsetItem offsetItem) throws IOException;

    void write(OffsetItem offsetItem, int value) throws IOException;

    OffsetItem read(OffsetIdent offset) throws IOException;

    void close();

    void addEventListener(OffsetEventListener listener);

    /**
     * collection listeners receive changed items together in one call
     */
    void addEventListener(OffsetCollectionEventListener listener);
}
