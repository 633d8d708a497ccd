/*
 * Supplies the fixed top-level browse menu for the auto media tree. The menu has four folder
 * nodes: home, on air, on demand and library. Each node is browsable but not playable. Its title
 * and artwork come from the ResourcesProvider, with the drawable path parsed into a Uri. Its media
 * ID is taken from the matching section object, so choosing a node leads into that section. The
 * list never changes, so refreshing is never requested.
 */
package app.auto

import android.net.Uri
import androidx.media3.common.MediaMetadata
import app.resource.DrawableIds
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.auto.HomeSection
import com.cyrolio.audio.auto.MediaItemMapper
import com.cyrolio.audio.auto.MediaNode
import com.cyrolio.audio.auto.OnAirSection
import com.cyrolio.audio.auto.OnDemandSection
import com.cyrolio.audio.auto.ResourcesProvider
import com.cyrolio.audio.auto.Section
import com.cyrolio.audio.auto.SectionProvider
import com.cyrolio.audio.auto.TopNavSection

class AutoMenuProvider(
    private val resourcesProvider: ResourcesProvider
) : SectionProvider<TopNavSection> {

  /**
   * The section argument is not read. Every call rebuilds the same four nodes and looks up the
   * strings and drawable paths again.
   */
  override suspend fun getItems(section: TopNavSection): List<MediaNode> {
    // MediaItemMapper is made the receiver here, so toMediaItemNode can be called on each built
    // item.
    return with(MediaItemMapper) {
      // The list order is the menu order. The library entry uses the ID of the ALL library folder
      // rather than a single section object.
      listOf(
        MediaItemMapper.buildMediaItem(
          title = resourcesProvider.getString(StringRes.auto_home),
          mediaId = HomeSection.mediaId,
          isBrowsable = true,
          isPlayable = false,
          mediaType = MediaMetadata.MEDIA_TYPE_FOLDER_MIXED,
          artworkUri = Uri.parse(resourcesProvider.getDrawablePath(DrawableIds.ic_auto_home))
        ).toMediaItemNode(null),
        MediaItemMapper.buildMediaItem(
          title = resourcesProvider.getString(StringRes.auto_on_air),
          mediaId = OnAirSection.mediaId,
          isBrowsable = true,
          isPlayable = false,
          mediaType = MediaMetadata.MEDIA_TYPE_FOLDER_MIXED,
          artworkUri = Uri.parse(resourcesProvider.getDrawablePath(DrawableIds.ic_auto_on_air))
        ).toMediaItemNode(null),
        MediaItemMapper.buildMediaItem(
          title = resourcesProvider.getString(StringRes.auto_on_demand),
          mediaId = OnDemandSection.mediaId,
          isBrowsable = true,
          isPlayable = false,
          mediaType = MediaMetadata.MEDIA_TYPE_FOLDER_MIXED,
          artworkUri = Uri.parse(resourcesProvider.getDrawablePath(DrawableIds.ic_auto_on_demand))
        ).toMediaItemNode(null),
        MediaItemMapper.buildMediaItem(
          title = resourcesProvider.getString(StringRes.auto_library),
          mediaId = Section.LibraryFolder(Section.LibraryFolder.Folder.ALL).mediaId,
          isBrowsable = true,
          isPlayable = false,
          mediaType = MediaMetadata.MEDIA_TYPE_FOLDER_MIXED,
          artworkUri = Uri.parse(resourcesProvider.getDrawablePath(DrawableIds.ic_auto_library))
        ).toMediaItemNode(null)
      )
    }
  }

  override suspend fun shouldRefresh(): Boolean {
    // We don't need to refresh this, its constant
    return false
  }
}
