// Part of the backend replacement (stand-in for the app's server): the "trust the customer" switch of a team and its QR image in the file store.
package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Making a {@link TeamEndpoints} team public (its isPublicApplets) stores a QR image (it encodes the
 * team's public page address) as files/applets/{teamId}.png and answers its URL; making it private
 * answers "".
 */
public class ProgramEndpoints {

    ProgramEndpoints(BackendServer server) {
        server.route("api/team/applets", call -> {
            TeamEndpoints.Team team = server.teamEndpoints.team(call, 1);
            team.isPublicApplets = "1".equals(call.param("isPublic")) ? 1 : 0;
            if (team.isPublicApplets == 0) {
                return "";
            }
            String key = "applets/" + team.id + ".png";
            server.files.put(key, qrPng(server.url() + "files/applets/" + team.id + ".html"));
            team.appletsUrl = server.url() + "files/" + key;
            return team.appletsUrl;
        });
    }

    private static byte[] qrPng(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new BackendServer.Failure("QR image failed: " + e.getMessage());
        }
    }
}
