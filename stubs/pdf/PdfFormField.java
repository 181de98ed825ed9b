// Stand-in for the form field helper that merges resource dictionaries.
package pdf;

public final class PdfFormField {
  public static void mergeResources(PdfDictionary result, PdfDictionary source,
      PdfStamperImp writer) {
    source.hashMap.forEach(result.hashMap::putIfAbsent);
  }
}
