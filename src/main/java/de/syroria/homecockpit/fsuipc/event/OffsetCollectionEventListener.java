/*
 * callback that receives a collection of offset items in one call.
 */
package de.syroria.homecockpit.fsuipc.event;

import de.syroria.homecockpit.fsuipc.domain.OffsetItem;

import java.util.Collection;

public interface OffsetCollectionEventListener {

    void valuesChanged(Collection<OffsetItem> offsetItems);

}
