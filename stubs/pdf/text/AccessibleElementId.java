// Stand-in for the accessible element id.
package pdf.text;

public final class AccessibleElementId {}
