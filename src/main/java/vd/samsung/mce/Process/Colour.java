/*
 * Static colour conversions between packed 0xRRGGBB integers, CIE XYZ, xyY, HSV and a colour
 * temperature in kelvin. Small holder classes carry the intermediate values. XYZ uses the 0..100
 * scale that sRGB2XYZ produces and XYZ2sRGB expects, and xyY stores the Y luminance in its L
 * field. A typical chain is RGB to XYZ to xyY to temperature, with xyY2XYZ and temperature2sRGB
 * going back the other way.
 */
package vd.samsung.mce.Process;

public class Colour  {
    public static class XYZ{
        // RGB 값을 Conversion을 통해 XYZ 값으로 변환하는 Class
        public double X;
        public double Y;
        public double Z;

        public XYZ(){
            this.X = 0.0;
            this.Y = 0.0;
            this.Z = 0.0;
        }
    }

    public static class xyY{
        // RGB 값을 Conversion을 통해 xyY 값으로 변환하는 Class
        public double x;
        public double y;
        public double L;

        public xyY(){
            this.x = 0.0;
            this.y = 0.0;
            this.L = 0.0;
        }

    }

    public static class HSV{
        //  RGB 값을 Conversion 통해 HSV 값으로 변환하는 Class
        public double H;
        public double S;
        public double V;

        public HSV(){
            this.H = 0.0;
            this.S = 0.0;
            this.V = 0.0;
        }
    }

    /**
     * Scales XYZ down to 0..1 and applies the linear sRGB matrix. It then applies the sRGB
     * transfer curve and packs each channel truncated after multiplying by 255.
     */
    public static int XYZ2sRGB(XYZ xyz){
        // XYZ 값을 이용해 RGB 값을 출력하는 함수

        double r,g,b;
        double X = xyz.X/100.0;
        double Y = xyz.Y/100.0;
        double Z = xyz.Z/100.0;

        double rT = 3.2406*X + (-1.5372)*Y + (-0.4986)*Z;
        double gT = (-0.9689)*X + 1.8758*Y + 0.0415*Z;
        double bT = 0.0557*X + (-0.2040)*Y + 1.0570*Z;

        // Below this threshold the sRGB curve is a straight line of slope 12.92, and above it a
        // 1/2.4 power curve is used.
        if(rT > 0.0031308) r = 1.055 * (float)(Math.pow(rT, 1.0 / 2.4)) - 0.055;
        else r = 12.92 * rT;

        if(gT > 0.0031308) g = 1.055 * (float)(Math.pow(gT, 1.0 / 2.4)) - 0.055;
        else g = 12.92 * gT;

        if(bT > 0.0031308) b = 1.055 * (float)(Math.pow(bT, 1.0 / 2.4)) - 0.055;
        else b = 12.92 * bT;

        return (int)(r*255) << 16 | (int)(g*255) << 8 | (int)(b*255);
    }

    /**
     * Example: 0xFFFFFF gives linear 1.0 on every channel, scaled to 100, so X=95.05, Y=100.0 and
     * Z=108.9.
     */
    public static XYZ sRGB2XYZ(int rgb){
        // RGB 값을 이용해 XYZ 값을 출력하는 함수

        int red   = (rgb >> 16) & 0xFF;
        int green = (rgb >>  8) & 0xFF;
        int blue  = (rgb      ) & 0xFF;

        double rT = ((double)red/255);
        double gT = ((double)green/255);
        double bT = ((double)blue/255);

        // Inverse sRGB curve: values up to 0.04045 are divided by 12.92, and larger values go
        // through the 2.4 power curve.
        if(rT > 0.04045)
            rT =  Math.pow((rT+0.055)/1.055, 2.4);
        else
            rT /= 12.92;

        if(gT > 0.04045)
            gT =  Math.pow((gT+0.055)/1.055, 2.4);
        else
            gT /= 12.92;

        if(bT > 0.04045)
            bT =  Math.pow((bT+0.055)/1.055, 2.4);
        else
            bT /= 12.92;

        rT *= 100;
        gT *= 100;
        bT *= 100;

        XYZ result = new XYZ();
        result.X = 0.4124*rT + 0.3576*gT + 0.18050000071525574*bT;
        result.Y = 0.2126*rT + 0.7152*gT + 0.0722000002861023*bT;
        result.Z = 0.0193*rT + 0.1192*gT + 0.9505000114440918*bT;
        return result;
    }

    public static xyY XYZ2xyY(XYZ xyz){
        // XYZ 값을 이용해 xyY 값을 출력하는 함수

        xyY result = new xyY();
        result.L = xyz.Y;
        // For black, X+Y+Z is 0, so x and y become NaN.
        result.x = xyz.X / (xyz.X + xyz.Y + xyz.Z);
        result.y = xyz.Y / (xyz.X + xyz.Y + xyz.Z);
        return result;
    }

    public static XYZ xyY2XYZ(xyY xyy){
        // xyY 값을 이용해 XYZ 값을 출력하는 함수

        XYZ result = new XYZ();
        // y=0 divides by zero, giving infinite or NaN X and Z.
        result.X = xyy.x*xyy.L/xyy.y;
        result.Y = xyy.L;
        result.Z = (1 - xyy.x - xyy.y)*(xyy.L/xyy.y);
        return result;
    }

    /**
     * H, S and V are in 0..1. Only the low 24 bits are used.
     */
    public static HSV sRGB2HSV(int rgb){
        // RGB 값을 이용해 HSV 값을 출력하는 함수

        HSV hsv = new HSV();
        double R = (double)((rgb >> 16) & 0xFF) / 255.0;
        double G = (double)((rgb >> 8) & 0xFF) / 255.0;
        double B = (double) ((rgb) & 0xFF) / 255.0;

        double min = Math.min(R, Math.min(G, B));
        double max = Math.max(R, Math.max(G, B));
        double d;
        if(min == max)
        {
            hsv.H = 0;
            hsv.S = 0;
        }
        else
        {
            // 색상(Hue) 구하기
            d = max - min;
            hsv.S = d / max;

            // Example for pure red 0xFF0000: max=1, d=1, S=1, r=0.5 and g=b=0.6667, so H=b-g=0.
            double r = ((max - R) / 6 + (d / 2)) / d;
            double g = ((max - G) / 6 + (d / 2)) / d;
            double b = ((max - B) / 6 + (d / 2)) / d;

            if(R == max)
                hsv.H = b-g;
            else if(G == max)
                hsv.H = r-b;
            else if(B == max)
                hsv.H = g-r;

            // Wraps the hue back into 0..1.
            if(hsv.H < 0)
                hsv.H += 1;
            if(hsv.H > 1)
                hsv.H -= 1;
        }

        hsv.V=max;
        return hsv;
    }

    /**
     * This overload takes HSV and returns a packed 0xRRGGBB value.
     */
    public static int sRGB2HSV(HSV hsv){
        // HSV 값을 이용해 RGB 값을 출력하는 함수

        if(hsv.S == 0){
            // S가 0인경우 Gray 값으로 유/무채색 분류
            return (int)(hsv.V*255) << 16 & 0x00FF0000 |
                    (int)(hsv.V*255) << 8 & 0x0000FF00 |
                    (int)(hsv.V*255) & 0x000000FF;
        }
        // Scales hue to the six sectors 0..5. For example, H=0.5 gives tmpH=3, so sector 3 with
        // fraction 0.
        double tmpH = hsv.H * 6;
        // H=1 would otherwise make sector 6, so it is folded into sector 0.
        if(tmpH == 6) {tmpH = 0;}

        int    i = (int)    (tmpH);
        // Helper values V(1-S), V(1-S*f) and V(1-S*(1-f)), where f is the fraction within the
        // sector. Each sector arranges them with V into the three channels.
        double r =     hsv.V * (1 - hsv.S);
        double g =     hsv.V * (1 - hsv.S*(tmpH-i));
        double b =     hsv.V * (1 - hsv.S*(1-(tmpH-i)));

        int rgb;
        if(i == 0){
            rgb =   (int)(hsv.V*255) << 16 & 0x00FF0000 |
                    (int)(b*255) << 8 &0x0000FF00 |
                    (int)(r*255) & 0x000000FF;
            return rgb;
        }
        else if(i == 1){
            rgb =    0x00FF0000 & (int)(g*255) << 16|
                    (int)(hsv.V*255) << 8 & 0x0000FF00 |
                     (int)(r*255) & 0x000000FF;
            return rgb;

        }
        else if(i == 2){
            rgb =   (int)(hsv.V*255) << 8 & 0x0000FF00 |
                     0x00FF0000 & (int)(r*255) << 16  |
                    (int)(b*255) & 0x000000FF;
            return rgb;
        }
        else if(i == 3){
            rgb =   (int)(g*255) << 8 & 0x0000FF00 |
                     0x00FF0000 & (int)(r*255) << 16 |
                    (int)(hsv.V*255) & 0x000000FF;
            return rgb;
        }
        else if(i == 4){
            rgb =   (int)(r*255) << 8 & 0x0000FF00 |
                     0x00FF0000 & (int)(b*255) << 16 |
                    (int)(hsv.V*255) & 0x000000FF;
            return rgb;
        }
        else {

            rgb =  (int)(hsv.V*255) << 16 & 0x00FF0000 |
                    (int)(r*255) << 8 & 0x0000FF00 |
                    (int)(g*255) & 0x000000FF;
            return rgb;
        }
    }

    /**
     * Example: x=0.3127 and y=0.3290 give n=0.1348, and the cubic then gives 6505. A y of 0.1858
     * divides by zero.
     */
    public static int xyz2Temperature(xyY xyy){
        // xyY 값을 이용해 Temperature 값을 출력하는 함수
        double n = (xyy.x - 0.3320) / (0.1858 - xyy.y);
        int CCT = (int)((449.0 * Math.pow(n, 3)) + (3525.0 * Math.pow(n, 2)) + (6823.3 * n) +5520.33 + 0.5);
        return CCT;
    }

    /**
     * Example for 6500 K: CCT/100=65, so red=255, green=99.47*ln(65)-161.12=254.1 and
     * blue=138.52*ln(55)-305.04=250.0. The result is 0xFFFEFA.
     */
    public static int temperature2sRGB(int CCT){
        // CCT 온도를 RGB값으로 변환하는 함수
        double red, green, blue;
        double tmpColour = CCT/100.0;
        // At 6600 K or below, red is fixed at 255. Above it, red falls off as a power of
        // (CCT/100-60).
        if (tmpColour <= 66)
            red = 255;
        else {
            red = tmpColour - 60;
            red = 329.698727446 * Math.pow(red, -0.1332047592);
            if (red < 0)
                red = 0;
            if (red > 255)
                red = 255;
        }

        if (tmpColour <= 66)
        {
            green = tmpColour;
            green = 99.4708025861 * Math.log(green) - 161.1195681661;
            if (green < 0)
                green = 0;
            if (green > 255)
                green = 255;
        }
        else
        {
            green = tmpColour - 60;
            green = 288.1221695283 * Math.pow(green, -0.0755148492);
            if (green < 0)
                green = 0;
            if (green > 255)
                green = 255;
        }

        // Blue is 255 from 6600 K upward and 0 at 1900 K or below. In between, it follows the log
        // curve clamped to 0..255.
        if (tmpColour >= 66)
            blue = 255;
        else if (tmpColour <= 19)
            blue = 0;
        else
        {
            blue = tmpColour - 10;
            blue = 138.5177312231 * Math.log(blue) - 305.0447927307;
            if (blue < 0)
                blue = 0;
            if (blue > 255)
                blue = 255;
        }

        int rgb;
        // Adding 0.5 before the int cast rounds each channel to the nearest whole number.
        rgb =   0x00FF0000 & (int)(red+0.5) << 16 |
                0x0000FF00 & (int)(green+0.5) << 8|
                0x000000FF & (int)(blue+0.5);
        return rgb;
    }
}
