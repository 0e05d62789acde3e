package app.ui;

import java.util.ArrayList;

public class TextDocument {
   public ArrayList<StyledTextSpec> spans;
   public ArrayList<TextBlock2> blocks;

   public TextDocument() {
      this.spans = new ArrayList<>();
      this.blocks = new ArrayList<>();
   }

   public void addSpan(StyledTextSpec span) {
      this.spans.add(span);
   }

   public void addBlock(TextBlock2 block) {
      this.blocks.add(block);
   }

   @Override
   public String toString() {
      // Decodes the embedded opening text.
      short headerBase = (short)(SlotStore.value() ^ 0x524a);
      short headerOffset = (short)(SlotStore.value() ^ 0x749e);
      int[] headerChars = new int["".length()];
      StringCursor headerCursor = new StringCursor("");
      int headerLength = 0;
      while(headerCursor.hasNext()) {
         int codePoint = headerCursor.nextCodePoint();
         CharDecoder decoder = CharDecoder.forChar(codePoint);
         headerChars[headerLength] = decoder.decodeChar(decoder.encodeChar(codePoint) - (headerBase + headerLength) - headerOffset);
         headerLength++;
      }

      String header = new String(headerChars, 0, headerLength);
      StringBuilder builder = new StringBuilder(header);
      boolean noSpans = this.spans.isEmpty();
      String separator = ZipEntryVerifier.decryptString("", (short)(RandomSource2.value() ^ 0x3e09));
      int blockIndex = 0;
      if(!noSpans) {
         short spanKey = (short)(PcgRandom.value() ^ 0xffffc396);
         int[] spanChars = new int["".length()];
         StringCursor spanCursor = new StringCursor("");
         int spanLength = 0;
         while(spanCursor.hasNext()) {
            int codePoint = spanCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forChar(codePoint);
            spanChars[spanLength] = decoder.decodeChar(decoder.encodeChar(codePoint) - (spanKey + spanKey + spanKey + spanLength));
            spanLength++;
         }

         builder.append(new String(spanChars, 0, spanLength));
         ArrayList<StyledTextSpec> list = this.spans;
         int size = list.size();
         int spanIndex = 0;
         while(spanIndex < size) {
            Object span = list.get(spanIndex);
            spanIndex++;
            builder.append(((StyledTextSpec)span).toString());
         }

         builder.append(separator);
      }

      if(!this.blocks.isEmpty()) {
         short blockBase = (short)(SeedSource.value() ^ 0xffffec6b);
         short blockStep = (short)(SeedSource.value() ^ 0xffffa7ad);
         int[] blockChars = new int["".length()];
         StringCursor blockCursor = new StringCursor("");
         int blockLength = 0;
         while(blockCursor.hasNext()) {
            int codePoint = blockCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forChar(codePoint);
            blockChars[blockLength] = decoder.decodeChar(decoder.encodeChar(codePoint) - (blockLength * blockStep ^ blockBase));
            blockLength++;
         }

         builder.append(new String(blockChars, 0, blockLength));
         ArrayList<TextBlock2> list = this.blocks;
         int size = list.size();
         while(blockIndex < size) {
            Object block = list.get(blockIndex);
            blockIndex++;
            builder.append(((TextBlock2)block).toString());
         }

         builder.append(separator);
      }

      short footerBase = (short)(SlotStore.value() ^ 0x71b3);
      short footerOffset = (short)(SlotStore.value() ^ 0x5f43);
      int[] footerChars = new int["".length()];
      StringCursor footerCursor = new StringCursor("");
      int footerLength = 0;
      while(footerCursor.hasNext()) {
         int codePoint = footerCursor.nextCodePoint();
         CharDecoder decoder = CharDecoder.forChar(codePoint);
         footerChars[footerLength] = decoder.decodeChar(decoder.encodeChar(codePoint) - (footerBase + footerLength) + footerOffset);
         footerLength++;
      }

      return builder.append(new String(footerChars, 0, footerLength)).toString();
   }
}
