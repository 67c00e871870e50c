package adfilter

import imageservice.ImageService

/**
 * Which ads can be shown: those whose image is on the device.
 */
class AdFilter(private val imageService: ImageService) {

    fun accepts(image: String): Boolean = imageService.hasImage(image)
}
