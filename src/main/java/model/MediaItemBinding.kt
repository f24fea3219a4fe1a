package model

/** The media-list items under the names the media adapters import. */
typealias MediaItemBinding = media.MediaItemBinding

typealias MediaButtonItem = media.MediaHeaderItem
