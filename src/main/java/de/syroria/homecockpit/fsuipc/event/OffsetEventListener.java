/*
 * callback that receives a single offset item on each call.
 */
package de.syroria.homecockpit.fsuipc.event;

import de.syroria.homecockpit.fsuipc.domain.OffsetItem;

public interface OffsetEventListener {

    void valueChanged(OffsetItem item);

}
