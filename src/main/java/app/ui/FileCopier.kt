package app.ui

import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path

object FileCopier: PathHolder
{
	override fun copyToIgnoringExistingDirectory(
		source: Path,
		target: Path,
		followLinks: Boolean
	): PathOpResult
	{
		val options = LinkOptionsFactory.linkOptions(followLinks)
		// A directory copied onto an existing directory is left as it is
		if(!(Files.isDirectory(source, *options) &&
				Files.isDirectory(target, LinkOption.NOFOLLOW_LINKS)))
			Files.copy(source, target, *options)
		return PathOpResult.SUCCESS
	}
}
