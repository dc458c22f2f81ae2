// Replacement of the MIDP interface javax.microedition.media.Control.
package javax.microedition.media;

public interface Control {
}
