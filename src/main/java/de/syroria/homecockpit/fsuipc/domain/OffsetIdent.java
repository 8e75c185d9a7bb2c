/*
 * Offset and size, sent together at the start of every request line.
 */
package de.syroria.homecockpit.fsuipc.domain;

public record OffsetIdent(int offset, int size) {
}
