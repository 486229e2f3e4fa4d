/*
 * Coil decoder factory that wraps every fetched source in an SvgDecoder with the request options,
 * never checking the content type.
 */
package app.listeners;

import coil.ImageLoader;
import coil.decode.Decoder;
import coil.decode.SvgDecoder;
import coil.fetch.SourceResult;
import coil.request.Options;

public final class PosterOptionsFactory implements Decoder.Factory {
    @Override
    public final Decoder create(SourceResult result, Options options, ImageLoader ignored) {
        return new SvgDecoder(result.getSource(), options);
    }
}
