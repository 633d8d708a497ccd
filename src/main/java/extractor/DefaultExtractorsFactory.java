/*
 * Turns the integer chosen at construction into the extractor array that createExtractors returns,
 * and builds fresh instances on every call. Values 0 to 13 each select one extractor with fixed
 * arguments, except 5, which selects none. Every other value, negative ones included, falls back
 * to a single ChunkExtractor.
 */
package extractor;

import blocks.BlockExtractor;

import chunks.ChunkExtractor;

import container.ContainerExtractor;
import container.SegmentExtractor;

import frames.FrameExtractor;

import headers.HeaderExtractor;

import parsing.ParserFactory;

import extraction.ExtractorsFactory;
import extraction.Extractor;

import samples.SampleExtractor;

import streams.FlaggedStreamExtractor;
import streams.JourneyEventsType;
import streams.StationHeroSwitcherSerializer;
import streams.StreamExtractor;
import streams.SyncWordExtractor;

import tags.TagExtractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
   /**
    * Fixed for the life of the factory, so every call to createExtractors yields the same kind of
    * extractors.
    */
   public final int extractorType;

   public DefaultExtractorsFactory(int extractorType) {
      this.extractorType = extractorType;
   }

   @Override
   public final Extractor[] createExtractors() {
      switch (this.extractorType) {
         case 0:
            return new Extractor[]{new EbmlExtractor(ParserFactory.UNSUPPORTED, 2)};
         case 1:
            return new Extractor[]{new BlockExtractor(0)};
         case 2:
            return new Extractor[]{new SegmentExtractor(ParserFactory.UNSUPPORTED, 32)};
         case 3:
            return new Extractor[]{new ContainerExtractor(ParserFactory.UNSUPPORTED, 16)};
         case 4:
            return new Extractor[]{new FrameExtractor(0)};
         // Callers get an empty array here, not null, so a loop over the result just finds no
         // extractor to try.
         case 5:
            return new Extractor[0];
         case 6:
            return new Extractor[]{new HeaderExtractor(0)};
         case 7:
            return new Extractor[]{new SampleExtractor(0)};
         case 8:
            return new Extractor[]{new TagExtractor()};
         case 9:
            return new Extractor[]{new StreamExtractor()};
         case 10:
            return new Extractor[]{new SyncWordExtractor()};
         case 11:
            return new Extractor[]{new FlaggedStreamExtractor(0)};
         case 12:
            return new Extractor[]{new StationHeroSwitcherSerializer()};
         case 13:
            return new Extractor[]{new JourneyEventsType(1, ParserFactory.UNSUPPORTED)};
         // Any unmatched value, such as 14 or -1, lands here instead of failing.
         default:
            return new Extractor[]{new ChunkExtractor()};
      }
   }
}
