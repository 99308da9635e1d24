package unnamed;

import java.io.Serializable;

public final class AlbumGroup implements Serializable {
}
