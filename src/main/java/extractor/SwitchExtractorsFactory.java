/*
 * Builds a one-element extractor array whose kind depends on type, and passes the same
 * parserFactory to whichever extractor it creates. Types 0, 1 and 2 each pick one kind, and any
 * other value picks JourneyEventsType.
 */
package extractor;

import container.ContainerExtractor;
import container.SegmentExtractor;

import parsing.ParserFactory;

import extraction.ExtractorsFactory;
import extraction.Extractor;

import streams.JourneyEventsType;

public final class SwitchExtractorsFactory implements ExtractorsFactory {
   public final int type;
   public final ParserFactory parserFactory;

   public SwitchExtractorsFactory(ParserFactory parserFactory, int type) {
      this.type = type;
      this.parserFactory = parserFactory;
   }

   @Override
   public final Extractor[] createExtractors() {
      ParserFactory parserFactory = this.parserFactory;
      // A fresh extractor is built on each call, so callers never share instances.
      switch (this.type) {
         case 0:
            return new Extractor[]{new EbmlExtractor(parserFactory)};
         case 1:
            return new Extractor[]{new SegmentExtractor(parserFactory)};
         case 2:
            return new Extractor[]{new ContainerExtractor(parserFactory, 0)};
         default:
            return new Extractor[]{new JourneyEventsType(parserFactory)};
      }
   }
}
