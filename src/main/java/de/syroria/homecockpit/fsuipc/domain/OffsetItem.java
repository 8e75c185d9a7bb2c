/*
 * Pairs an offset identity with an integer value read from it or written to it.
 */
package de.syroria.homecockpit.fsuipc.domain;

public record OffsetItem(OffsetIdent ident, int value) {
}
